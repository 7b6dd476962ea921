/*
 * Pairs a key string with a value string and reads that pair in several ways. It can turn the key
 * into a constraint-layout element, send the pair as HTTP Basic credentials when an OkHttp
 * response asks for authentication, or build an Instant parse error where key is the message and
 * value is the input. The int passed to the constructor only changes toString.
 */
package io.noties.markwon.html;

import android.util.Log;

import androidx.constraintlayout.core.parser.CLElement;
import androidx.constraintlayout.core.parser.CLString;

import coil.util._Bitmaps;

import java.io.EOFException;
import java.io.PrintStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Objects;

import kotlin.collections.EmptyList;
import kotlin.text.Charsets;
import kotlin.time.Instant;
import kotlin.time.InstantFormatException;
import kotlin.time.InstantKt;
import kotlin.time.InstantParseResult;

import okhttp3.Authenticator;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Request$Builder;
import okhttp3.Response;
import okhttp3.Route;
import okhttp3.internal.http.HttpHeaders;
import okhttp3.internal.platform.Platform;

import okio.Buffer;
import okio.ByteString;

public final class CssProperty implements Authenticator, InstantParseResult {
    /**
     * Only 0 gives the key/value text in toString; every other value falls back to
     * Object.toString.
     */
    public final int $r8$classId;
    public String key;
    public String value;

    public CssProperty(int i, String str, String str2) {
        this.$r8$classId = i;
        this.key = str;
        this.value = str2;
    }

    /**
     * A null key logs an error and returns the string "wrap" instead of failing.
     */
    public CLElement asCLElement() {
        String str = this.key;
        if (str != null) {
            return CLString.from(str);
        }
        Log.e("CCL", "DimensionDescription: Null value & symbol for " + this.value + ". Using WrapContent.");
        return CLString.from("wrap");
    }

    @Override // okhttp3.Authenticator
    public Request authenticate(Route route, Response response) {
        // Returning null when the request already carried Authorization makes OkHttp stop
        // retrying, so rejected credentials are not resent forever.
        Request request = response.request;
        if (request.headers.get("Authorization") != null) {
            return null;
        }
        System.out.println("Authenticating for response: " + response);
        PrintStream printStream = System.out;
        StringBuilder sb = new StringBuilder("Challenges: ");
        Headers headers = response.headers;
        int i = response.code;
        Object challenges;
        // Challenges are read only from WWW-Authenticate on 401 or Proxy-Authenticate on 407; any
        // other status logs an empty list. The parsed list is printed and has no effect on the
        // result.
        if (i == 401 || i == 407) {
            String headerName = i == 401 ? "WWW-Authenticate" : "Proxy-Authenticate";
            ArrayList list = new ArrayList<>();
            int size = headers.size();
            for (int j = 0; j < size; j++) {
                if (headerName.equalsIgnoreCase(_Bitmaps.commonName(headers, j))) {
                    Buffer buffer = new Buffer();
                    buffer.writeUtf8_2(_Bitmaps.commonValue(headers, j));
                    try {
                        // lets the compiler accept the EOFException catch below
                        if (false) {
                            throw (EOFException) null;
                        }
                        HttpHeaders.readChallengeHeader(buffer, list);
                    } catch (EOFException e) {
                        Platform.platform.log("Unable to parse challenge", 5, e);
                    }
                }
            }
            challenges = list;
        } else {
            challenges = EmptyList.INSTANCE;
        }
        sb.append(challenges);
        printStream.println(sb.toString());
        String str = this.key;
        String str2 = this.value;
        // These calls dereference key and value, so a null in either one throws
        // NullPointerException before a header is built.
        str.getClass();
        str2.getClass();
        Charset charset = Charsets.ISO_8859_1;
        charset.getClass();
        // For example, key "a" and value "b" give "a:b", which is bytes 61 3A 62 and encodes to
        // "Basic YTpi".
        String str3 = "Basic " + new ByteString(Objects.requireNonNull((str + ':' + str2).getBytes(charset))).base64();
        Request$Builder newBuilder = request.newBuilder();
        newBuilder.header("Authorization", str3);
        return new Request(newBuilder);
    }

    @Override // kotlin.time.InstantParseResult
    public Instant toInstant() {
        String str = this.key;
        String str2 = this.value;
        throw new InstantFormatException(str + " when parsing an Instant from \"" + InstantKt.truncateForErrorMessage(64, str2) + '\"');
    }

    public String toString() {
        switch (this.$r8$classId) {
            case 0:
                return "CssProperty{key='" + this.key + "', value='" + this.value + "'}";
            default:
                return super.toString();
        }
    }

    /**
     * Leaves key and value null, so asCLElement falls back to "wrap" and authenticate throws.
     */
    public CssProperty(int i) {
        this.$r8$classId = i;
    }
}
