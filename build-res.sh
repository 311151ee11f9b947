#!/usr/bin/env bash
# Compiles the app's res with the unpacked libraries' res through Debian's aapt: writes R for the
# app and every library package, the resource apk that Robolectric loads, and its test config.
set -euo pipefail
cd "$(dirname "$0")"
t=target
fw=/usr/share/android-framework-res/framework-res.apk
# The source copies are made afresh after this, so that files left out of the build go.
rm -rf "$t/aar-res" "$t/generated-sources/r" "$t/src-main" "$t/src-hilt"
mkdir -p "$t/aar-res" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
dirs=() pkgs=(com.instabug.all)
for aar in "$t"/aar/*/; do
  name=$(basename "$aar")
  if [ -f "$aar/AndroidManifest.xml" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
  fi
  [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] || continue
  cp -r "$aar/res" "$t/aar-res/$name"
  dirs+=(-S "$t/aar-res/$name")
done
# Debian's aapt reads an older resource syntax: the four edits of notes/dependencies.md §4.
find "$t"/aar-res/*/values* -name '*.xml' -exec sed -i -E \
  's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' {} +
find "$t"/aar-res/*/layout* -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
rm -rf "$t"/aar-res/instabug-core-*/values-fi
extra=$(printf '%s\n' "${pkgs[@]}" | grep -v '^com.renvodex.predictions$' | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${dirs[@]}" -A src/main/assets \
  -I "$fw" -J "$t/generated-sources/r" -F "$t/resources.ap_" --extra-packages "$extra" \
  2> >(grep -v -e 'warning: string' -e 'untranslatable' >&2)
abs=$(pwd)/$t
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$abs/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_merged_assets=$(pwd)/src/main/assets
android_custom_package=com.renvodex.predictions
PROPS
