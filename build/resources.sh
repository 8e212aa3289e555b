#!/usr/bin/env bash
# Makes the R classes and the resources apk with Debian's aapt2: compiles each library's res and
# src/main/res, links them against the framework's resources (the android-all 14 jar: aapt2 can't
# read the android-all 15 jar, and Debian's framework-res.apk lacks android:attr/lStar, which
# androidx.core's res uses), and writes the
# test_config.properties through which Robolectric loads the app's manifest and resources.
set -euo pipefail
root=$1
target=$2
aars=$root/deps/target/aar
framework=$3
work=$target/aapt
rm -rf "$work" "$target/generated-sources/r"
mkdir -p "$work/flat" "$target/generated-sources/r" "$target/test-classes/com/android/tools"

overlays=()
extra=()
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o "$work/flat/$name.zip"
    overlays+=(-R "$work/flat/$name.zip")
  fi
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && extra+=("$pkg")
  fi
done
aapt2 compile --dir "$root/src/main/res" -o "$work/flat/app.zip"

extras=$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd: -)
aapt2 link -I "$framework" --manifest "$root/src/main/AndroidManifest.xml" \
  --auto-add-overlay "${overlays[@]}" -R "$work/flat/app.zip" \
  -A "$root/src/main/assets" --extra-packages "$extras" --java "$target/generated-sources/r" \
  --non-final-ids -o "$work/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$work/resources.ap_
android_custom_package=com.evletia.annuairepro242
PROPS
