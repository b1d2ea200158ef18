#!/usr/bin/env bash
# Makes R and resources.ap_ with aapt2: every AAR's res (unpacked by ../libs), then the app's
# src/main/res, linked against an API 31 framework package (see README: Debian's framework-res is
# API 29 and lacks attrs that androidx declares). Numeric ids that the first commit's code holds
# are pinned by stable-ids.txt. Writes Robolectric's test_config.properties.
# usage: resources.sh CONTENT_PORT
set -euo pipefail
app=$(cd "$(dirname "$0")" && pwd)
root=$(dirname "$app")
t="$app/target"
aars="$root/libs/target/aars"
port="$1"
command -v aapt2 >/dev/null || { echo "aapt2 missing: apt-get install aapt" >&2; exit 1; }
mkdir -p "$t/compiled" "$t/generated-sources/r" "$t/generated-res/values" "$t/test-classes/com/android/tools"

fw="$t/framework/android-31.apk"
if [ ! -f "$fw" ]; then
  (cd "$t/framework" && jar xf android-all-31.jar AndroidManifest.xml resources.arsc \
     && jar cfM0 android-31.apk AndroidManifest.xml resources.arsc && rm -f AndroidManifest.xml resources.arsc)
fi

libs=() packages=()
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  if [ -f "$dir/AndroidManifest.xml" ]; then
    p=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && packages+=("$p")
  fi
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  out="$t/compiled/lib-$name.zip"
  [ -f "$out" ] || aapt2 compile --dir "$dir/res" -o "$out"
  libs+=(-R "$out")
done

# The content stand-in server's address, a setting of the build (content.port).
cat > "$t/generated-res/values/base_url.xml" <<XML
<?xml version="1.0" encoding="utf-8"?>
<resources><string name="base_url" translatable="false">http://localhost:$port/</string></resources>
XML
rm -f "$t/compiled/app.zip" "$t/compiled/generated.zip"
aapt2 compile --dir "$root/src/main/res" -o "$t/compiled/app.zip"
aapt2 compile --dir "$t/generated-res" -o "$t/compiled/generated.zip"
# The stand-ins' own resources (their R classes: stubs/r-packages.txt).
stubres=()
if [ -d "$root/stubs/src/main/res" ]; then
  rm -f "$t/compiled/stubs.zip"
  aapt2 compile --dir "$root/stubs/src/main/res" -o "$t/compiled/stubs.zip"
  stubres=(-R "$t/compiled/stubs.zip")
fi

extra=$(printf '%s\n' "${packages[@]}" com.cylara.news.home com.cylara.news.shared $(cat "$root/stubs/r-packages.txt") \
  | sort -u | paste -sd: -)
rm -rf "$t/generated-sources/r"; mkdir -p "$t/generated-sources/r"
aapt2 link -I "$fw" --manifest "$root/src/main/AndroidManifest.xml" --auto-add-overlay \
  --min-sdk-version 26 --target-sdk-version 34 \
  --stable-ids "$app/stable-ids.txt" --java "$t/generated-sources/r" --extra-packages "$extra" \
  -o "$t/resources.ap_" "${libs[@]}" "${stubres[@]}" -R "$t/compiled/app.zip" -R "$t/compiled/generated.zip"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.nbcuni.telemundostation.tlmd48
PROPS
