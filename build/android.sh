#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (classes into target/classes or target/test-classes), then
# runs Debian's aapt over the app's and the AARs' resources: R for every package, and the
# resource apk that Robolectric loads.
set -euo pipefail
T=$1
cd "$(dirname "$0")/.."
mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/tmp"
res=() pkgs=(com.ixvera.base com.ixvera.demo_base com.ixvera.network com.tencent.qcloud.tuikit.tuichat)
unpack() { # aar dir, classes dir
  for a in "$1"/*.aar; do
    [ -e "$a" ] || continue
    d=$T/aar/$(basename "$a" .aar)
    rm -rf "$d" && mkdir -p "$d" && unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/*'; done
    [ -d "$d/res" ] && res+=(-S "$d/res")
    if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
  done
}
unpack "$T/aars" "$T/classes"
unpack "$T/aars-test" "$T/test-classes"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res[@]}" -A src/main/assets \
  -J "$T/generated-sources/r" -F "$T/app.apk" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
