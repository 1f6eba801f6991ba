#!/bin/bash
# Unpacks the AARs that Maven copied to target/aars (their classes.jar into target/classes, or
# target/test-classes for the test ones) and runs aapt once over the app's res and theirs.
set -e
FRAMEWORK_RES="$1"
T=target
mkdir -p $T/classes $T/test-classes $T/generated-sources/r $T/aar-unpacked
RES="-S src/main/res"
PACKAGES=""
for kind in main test; do
    out=$T/classes
    [ $kind = test ] && out=$T/test-classes
    for aar in $T/aars/$kind/*.aar; do
        [ -e "$aar" ] || continue
        dir=$T/aar-unpacked/$(basename "$aar" .aar)
        rm -rf "$dir" && mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $out -x 'META-INF/*' 2>/dev/null || true
        for jar in "$dir"/libs/*.jar; do
            [ -e "$jar" ] && unzip -qo "$jar" -d $out -x 'META-INF/*' 2>/dev/null || true
        done
        if [ $kind = main ]; then
            if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
                RES="$RES -S $dir/res"
            fi
            pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
            [ -n "$pkg" ] && PACKAGES="$PACKAGES:$pkg"
        fi
    done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK_RES" $RES \
    -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "${PACKAGES#:}"
