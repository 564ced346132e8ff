#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources). Maven can neither unpack an AAR nor put one on
# a class path, so for every AAR that maven-dependency-plugin copied into <build dir>/aars/{main,test}:
#   - unzip it into a folder of its own (<name>.aar -> <name>/),
#   - unzip its classes.jar and libs/*.jar into target/classes (main AARs) or target/test-classes
#     (test AARs), folders that javac and surefire already have on their class paths;
# then run aapt once over the app's res/ and every main AAR's res/. It writes R.java for the app and,
# with --extra-packages, for every library package whose code uses R (AARs ship no R class), and the
# resource apk Robolectric loads (src/test/resources/com/android/tools/test_config.properties).
# usage: aapt-aars.sh <basedir> <build dir> <framework-res.apk> <generated-sources dir>
set -euo pipefail
base=$1 target=$2 framework=$3 gen=$4
aars=$target/aars

unpack_all() { # <folder holding *.aar> <folder to unzip their classes into>
    local aar out jar
    mkdir -p "$1" "$2"
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        out=${aar%.aar}
        rm -rf "$out"
        unzip -q -o "$aar" -d "$out"
        for jar in "$out"/classes.jar "$out"/libs/*.jar; do
            if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$2"; fi
        done
    done
}
unpack_all "$aars/main" "$target/classes"
unpack_all "$aars/test" "$target/test-classes"

res=() pkgs=()
for manifest in "$aars"/main/*/AndroidManifest.xml; do
    dir=${manifest%/AndroidManifest.xml}
    has_res=false
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then has_res=true; res+=(-S "$dir/res"); fi
    # a library needs an R class if its R.txt lists symbols (or, lacking R.txt, if it has resources)
    if [ -s "$dir/R.txt" ] || { [ ! -e "$dir/R.txt" ] && $has_res; }; then
        pkgs+=("$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$manifest" | head -n 1)")
    fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

mkdir -p "$gen"
set -x
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -I "$framework" \
    -S "$base/src/main/res" "${res[@]}" \
    -A "$base/src/main/assets" \
    --extra-packages "$extra" \
    -J "$gen" \
    -F "$target/resources.ap_"
