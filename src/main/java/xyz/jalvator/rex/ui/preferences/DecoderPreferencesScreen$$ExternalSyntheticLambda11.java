/*
 * Turns a value chosen in the decoder settings into a write on one DecoderPreferences entry,
 * selected by $r8$classId, and returns Unit. Most variants store the value directly. Enabling HDR
 * toys and disabling Vulkan also change other entries, so those rules hold no matter which row
 * triggers them.
 */
package xyz.jalvator.rex.ui.preferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import xyz.jalvator.rex.domain.hdr.HdrToysManager$GamutMapping;
import xyz.jalvator.rex.domain.hdr.HdrToysManager$ToneMapping;
import xyz.jalvator.rex.preferences.DecoderPreferences;
import xyz.jalvator.rex.preferences.preference.AndroidPreference;
import xyz.jalvator.rex.ui.player.Debanding;
import xyz.jalvator.rex.ui.player.MPVProfile;

public final /* synthetic */ class DecoderPreferencesScreen$$ExternalSyntheticLambda11 implements Function1 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ DecoderPreferences f$0;

    public /* synthetic */ DecoderPreferencesScreen$$ExternalSyntheticLambda11(DecoderPreferences decoderPreferences, int classId) {
        this.$r8$classId = classId;
        this.f$0 = decoderPreferences;
    }

    @Override
    public final Object invoke(Object value) {
        int variant = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        DecoderPreferences preferences = this.f$0;
        switch (variant) {
            case 0: {
                MPVProfile profile = (MPVProfile) value;
                // The profile is stored as its value string, which is what the profile lookup
                // compares against when the screen reads it back.
                preferences.profile.set(profile.value);
                return unit;
            }
            case 1: {
                Debanding debanding = (Debanding) value;
                preferences.debanding.set(debanding);
                return unit;
            }
            case 2: {
                Boolean enabled = (Boolean) value;
                // Unboxing here throws NullPointerException for a null value before anything is
                // written.
                boolean isEnabled = enabled;
                preferences.enableHdrToys.set(enabled);
                // HDR toys need gpu-next and exclude Anime4K
                if (isEnabled) {
                    // Only the enabling path touches other entries; turning HDR toys off leaves
                    // gpuNext and enableAnime4K as they were.
                    preferences.gpuNext.set(Boolean.TRUE);
                    preferences.enableAnime4K.set(Boolean.FALSE);
                }
                return unit;
            }
            case 3: {
                HdrToysManager$ToneMapping mapping = (HdrToysManager$ToneMapping) value;
                // Mappings are stored by enum constant name, so renaming a constant changes what
                // gets written.
                preferences.hdrToysToneMapping.set(mapping.name());
                return unit;
            }
            case 4: {
                HdrToysManager$GamutMapping mapping = (HdrToysManager$GamutMapping) value;
                preferences.hdrToysGamutMapping.set(mapping.name());
                return unit;
            }
            case 5: {
                Boolean enabled = (Boolean) value;
                preferences.useYUV420P.set(enabled);
                return unit;
            }
            case 6: {
                Boolean enabled = (Boolean) value;
                boolean isEnabled = enabled;
                AndroidPreference useVulkan = preferences.useVulkan;
                AndroidPreference gpuNext = preferences.gpuNext;
                useVulkan.set(enabled);
                // without Vulkan, Anime4K and gpu-next are not kept on together
                if (!isEnabled) {
                    boolean anime4KEnabled = (Boolean) preferences.enableAnime4K.get();
                    boolean gpuNextEnabled = (Boolean) gpuNext.get();
                    // Example: Vulkan off with Anime4K and gpuNext both on turns gpuNext off. If
                    // either is already off, nothing else changes, and turning Vulkan on never
                    // touches them.
                    if (anime4KEnabled && gpuNextEnabled) {
                        gpuNext.set(Boolean.FALSE);
                    }
                }
                return unit;
            }
            // Every classId not listed above, including the 7 used by the hardware-decoding
            // switch, writes tryHWDecoding.
            default: {
                Boolean enabled = (Boolean) value;
                preferences.tryHWDecoding.set(enabled);
                return unit;
            }
        }
    }
}
