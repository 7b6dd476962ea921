#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (exec-maven-plugin), after
# maven-dependency-plugin:build-classpath listed the AAR files in target/aar/{main,test}.txt
#  0. each AAR is unzipped to target/aar/{main,test}/<file name>/
#  1. classes.jar + libs/*.jar of main AARs -> target/classes, of test AARs -> target/test-classes
#     (both dirs are on Maven's compile / Surefire class paths); META-INF/services merged.
#  2. res/ of the app + every AAR, filtered for Debian's aapt (Android 10), -> aapt package:
#     R.java for the app and every library package (non-final ids) + resources apk, which also
#     carries the AARs' assets/ (Compose resources read theirs through the AssetManager).
#  3. com/android/tools/test_config.properties for Robolectric (binary resources).
# -1. the sources that build-excludes.txt lets in -> target/generated-sources/app (tools/select-sources.py)
# env: BASEDIR TARGET APP_PACKAGE APP_EXTRA_PACKAGES FRAMEWORK_RES
set -euo pipefail
T="${TARGET:?}"; B="${BASEDIR:?}"; PKG="${APP_PACKAGE:?}"; FW="${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
AAPT="${AAPT:-aapt}"
A="$T/android"
mkdir -p "$A" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

command -v "$AAPT" >/dev/null || { echo "android-prep: aapt not found (apt-get install -y aapt android-framework-res)" >&2; exit 1; }
[ -f "$FW" ] || { echo "android-prep: $FW missing (apt-get install -y android-framework-res)" >&2; exit 1; }

# ---------- -1. sources ----------
python3 "$B/tools/select-sources.py" "$B" "$T/generated-sources/app"

# ---------- 0. unzip the AARs ----------
# build-classpath's test list also holds the main AARs: keep only the test-only ones
tr ':' '\n' < "$T/aar/main.txt" | sort -u > "$T/aar/main.lst"
tr ':' '\n' < "$T/aar/test.txt" | sort -u | comm -23 - "$T/aar/main.lst" > "$T/aar/test.lst"
for scope in main test; do
  list="$T/aar/$scope.lst"
  mkdir -p "$T/aar/$scope"
  for d in "$T/aar/$scope"/*/; do  # AARs no longer in the list (version changed)
    [ -d "$d" ] && ! grep -q "/$(basename "$d").aar\$" "$list" && rm -rf "$d"
  done
  while IFS= read -r aar; do
    [ -n "$aar" ] || continue
    out="$T/aar/$scope/$(basename "$aar" .aar)"
    if [ ! -d "$out" ] || [ "$aar" -nt "$out" ]; then rm -rf "$out"; mkdir -p "$out"; unzip -qqo "$aar" -d "$out"; fi
  done < "$list"
done

# ---------- 1. class files ----------
unpack_classes() { # $1 = main|test, $2 = destination
  local scope="$1" dest="$2" stamp="$2/.aar-classes.lst"
  # the AAR list (paths carry versions) is the stamp: any change wipes the destination, so no
  # class of an old version survives (kotlinc/javac then rebuild the app's own classes anyway)
  if [ -f "$stamp" ] && cmp -s "$stamp" "$T/aar/$scope.lst"; then return 0; fi
  rm -rf "$dest"; mkdir -p "$dest"
  local svc; svc=$(mktemp -d)
  local n=0
  while IFS= read -r -d '' jar; do
    unzip -qqo "$jar" -d "$dest" -x 'META-INF/MANIFEST.MF' 'META-INF/services/*' 'module-info.class' 'META-INF/versions/*' 2>/dev/null \
      || [ $? -eq 11 ] || { echo "android-prep: cannot unzip $jar" >&2; exit 1; }  # 11 = an -x pattern matched nothing
    for s in $(unzip -Z1 "$jar" 'META-INF/services/*' 2>/dev/null | grep -v '/$' || true); do
      mkdir -p "$svc/$(dirname "$s")"; unzip -p "$jar" "$s" >> "$svc/$s"; echo >> "$svc/$s"
    done
    n=$((n+1))
  done < <(find "$T/aar/$scope" \( -path '*/classes.jar' -o -path '*/libs/*.jar' \) -print0 | sort -z)
  if [ -d "$svc/META-INF" ]; then mkdir -p "$dest/META-INF"; cp -r "$svc/META-INF/services" "$dest/META-INF/"; fi
  rm -rf "$svc"
  cp "$T/aar/$scope.lst" "$stamp"
  (cd "$dest" && find . -type f | sort > .aar-files.lst)
  echo "android-prep: unpacked $n jars of $scope AARs into $dest"
}
prune_classes() { # drop what an earlier build compiled: only the AARs' own files stay
  python3 - "$1" <<'PY'
import os, sys
dest = sys.argv[1]
keep = set(l.rstrip("\n") for l in open(os.path.join(dest, ".aar-files.lst")))
keep.update({"./.aar-files.lst", "./.aar-classes.lst"})
for d, dirs, files in os.walk(dest, topdown=False):
    for f in files:
        p = "./" + os.path.relpath(os.path.join(d, f), dest)
        if p not in keep and not p.startswith("./com/android/tools/"):
            os.remove(os.path.join(d, f))
    if d != dest and not os.listdir(d):
        os.rmdir(d)
PY
}
unpack_classes main "$T/classes"
unpack_classes test "$T/test-classes"
prune_classes "$T/classes"
prune_classes "$T/test-classes"

# ---------- 2. resources ----------
R="$A/res"; rm -rf "$R"; mkdir -p "$R"
AS="$A/assets"; rm -rf "$AS"; mkdir -p "$AS"
sargs=(-S "$B/src/main/res")
pkgs=()
i=0
skip_res() { # AAR folder name (artifact-version) listed in tools/res-skip.txt
  local name; name=$(basename "$1" | sed 's/-[0-9][^-]*\(-[a-z0-9]*\)\?$//')
  grep -v '^#' "$B/tools/res-skip.txt" | grep -qx "$name"
}
for d in "$T"/aar/main/*/ "$T"/aar/test/*/; do
  [ -d "$d" ] || continue
  d="${d%/}"; i=$((i+1))
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$AS/"
  skip_res "$d" && continue
  if [ -f "$d/AndroidManifest.xml" ] && [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$PKG" ] && pkgs+=("$p")
  fi
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  out="$R/$(printf %03d $i)-$(basename "$d")"
  cp -r "$d/res" "$out"
  sargs+=(-S "$out")
done
python3 "$B/tools/aapt-res-filter.py" "$FW" "$R"
# the app's code imports R from a second package too (APP_EXTRA_PACKAGES, ':'-separated)
extra=$(printf '%s\n' "${pkgs[@]}" ${APP_EXTRA_PACKAGES//:/ } | sort -u | paste -sd: -)

cp "$B/src/main/AndroidManifest.xml" "$A/AndroidManifest.xml"
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
"$AAPT" package -f -m --auto-add-overlay --non-constant-id --no-crunch \
  -M "$A/AndroidManifest.xml" -I "$FW" "${sargs[@]}" -A "$AS" \
  -J "$T/generated-sources/r" --extra-packages "$extra" \
  -F "$A/resources.ap_" --custom-package "$PKG"
python3 "$B/tools/check-r.py" "$T"
echo "android-prep: aapt ok: $(( ${#sargs[@]} / 2 )) res dirs, R for $PKG + $(echo "$extra" | tr ':' '\n' | wc -l) library packages"

# ---------- 3. Robolectric (BINARY resources) ----------
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$A/AndroidManifest.xml
android_resource_apk=$A/resources.ap_
android_custom_package=$PKG
EOF
