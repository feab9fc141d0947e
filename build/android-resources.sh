#!/usr/bin/env bash
# Maven's generate-sources step: unpacks the AARs that Maven copied into target/, puts their
# classes on the class paths, compiles the app's resources with theirs by aapt (R for every
# package) and tells Robolectric where the compiled resources lie.
# Argument: the framework-res.apk that aapt links against.
set -euo pipefail
cd "$(dirname "$0")/.."
target=$PWD/target
framework=$1

rm -rf "$target/aar" "$target/generated-sources/r"
mkdir -p "$target/aar" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

packages=de.lanrivan.droidenbase
resources=()
for aar in "$target"/test-aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$target/aar/$name
    unzip -qo "$aar" -d "$dir"
    # AARs that only the tests use go on the test class path
    classes=$target/test-classes
    if [ -e "$target/aars/$name.aar" ]; then
        classes=$target/classes
        [ -d "$dir/res" ] && resources+=(-S "$dir/res")
        if [ -s "$dir/R.txt" ]; then
            packages+=":$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -n 1 | cut -d'"' -f2)"
        fi
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
    done
done

aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${resources[@]}" \
    -I "$framework" -J "$target/generated-sources/r" \
    --extra-packages "$packages" -F "$target/resources.ap_"

printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' \
    "$target/resources.ap_" "$PWD/src/main/AndroidManifest.xml" \
    > "$target/test-classes/com/android/tools/test_config.properties"
