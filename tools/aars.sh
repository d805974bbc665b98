#!/usr/bin/env bash
# Does for the Android libraries (AARs) what Maven does not: unzips each AAR, puts the classes of its
# classes.jar into target/classes (test-only AARs into target/test-classes), and runs Debian's aapt
# once over the app's resources and the libraries' to make R for the app and for each library package
# with resources, and target/resources.ap_, the compiled resources and assets that Robolectric reads.
# Arguments: the compile-scope AARs and the test-scope AARs, each a ':'-separated list of paths.
set -euo pipefail
cd "$(dirname "$0")/.."
compile=$1 test=$2
top=$PWD
res=() pkgs=()
unpack() {
    local dir=target/aars/$(basename "$1" .aar)
    rm -rf "$dir" && mkdir -p "$dir" "$2"
    (cd "$dir" && jar xf "$1")
    if [ -f "$dir/classes.jar" ]; then
        (cd "$2" && jar xf "$top/$dir/classes.jar" && rm -rf META-INF)
    fi
    if [ "$2" = target/classes ] && [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
        res+=(-S "$dir/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
}
IFS=: read -ra compile_aars <<< "$compile"
IFS=: read -ra test_aars <<< "$test"
for aar in "${compile_aars[@]}"; do
    unpack "$aar" target/classes
done
for aar in "${test_aars[@]}"; do
    case ":$compile:" in *":$aar:"*) ;; *) unpack "$aar" target/test-classes ;; esac
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res[@]}" -A src/main/assets \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -J target/generated-sources/r -F target/resources.ap_
