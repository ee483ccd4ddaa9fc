#!/bin/bash
# Build step run by Maven (pom.xml) before compiling: unpacks the AARs that Maven copied to
# target/aars, puts their classes on the class path, and makes R and the resource APK with
# Debian's aapt from src/main/res and the libraries' res.
set -e
out=target
framework=/usr/share/android-framework-res/framework-res.apk

rm -rf $out/aar
for kind in main test; do
    classes=$out/classes
    [ $kind = test ] && classes=$out/test-classes
    mkdir -p $classes
    for aar in $out/aars/$kind/*.aar; do
        dir=$out/aar/$kind/$(basename "$aar" .aar)
        mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d $classes
        done
    done
done

# Two library constructs that aapt1 rejects, rewritten in the unpacked copies only.
sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' $out/aar/main/*/res/values/values.xml
sed -i 's#<attr format="[^"]*" name="\(android:[^"]*\)"#<attr name="\1"#g' \
    $out/aar/main/constraintlayout-*/res/values/values.xml

resdirs=()
packages=()
for dir in $out/aar/main/*; do
    [ -d "$dir/res" ] || continue
    resdirs+=(-S "$dir/res")
    package=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    # androidx.cardview's R is the project's own (src/main/java), with its fixed ids.
    [ "$package" = androidx.cardview ] || packages+=("$package")
done

mkdir -p $out/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $framework \
    -S src/main/res "${resdirs[@]}" -J $out/generated-sources/r -F $out/resources.ap_ \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"

# What Robolectric reads to find the app's resources and manifest.
mkdir -p $out/test-classes/com/android/tools
cat > $out/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$out/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
PROPS
