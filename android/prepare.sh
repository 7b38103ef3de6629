#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, merges their classes into this module's jar, and runs Debian's
# aapt over the app's resources and theirs: R classes for the app, its sub-packages and every
# library, and the compiled resources (.ap_) that Robolectric reads through test_config.properties.
set -euo pipefail
app=$1 target=$2
aars=$target/aar; gen=$target/generated-sources/r; classes=$target/classes
rm -rf "$aars" "$gen"; mkdir -p "$aars" "$gen" "$classes/com/android/tools"
res=() packages=()
for f in "$target"/aar-files/*.aar; do
  d=$aars/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ ! -f "$j" ] || unzip -qqo "$j" -d "$classes"; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 is older than these resources: two mechanical rewrites
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item name="\1" type="id"/>#g' \
      -e 's#<attr name="android:lStar"\s*/>#<attr format="float" name="android_lStar"/>#g' {} +
    res+=(-S "$d/res")
  fi
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && packages+=("$p")
done
for sub in common background repository; do packages+=("com.quadevio.toeflsatactexamprep.$sub"); done
extra=$(IFS=:; echo "${packages[*]}")
rm -f "$classes/META-INF/MANIFEST.MF"
assets=$app/src/main/assets; mkdir -p "$target/empty-assets"; [ -d "$assets" ] || assets=$target/empty-assets
aapt package -f -m --auto-add-overlay -J "$gen" -M "$app/src/main/AndroidManifest.xml" \
  -S "$app/src/main/res" "${res[@]}" -A "$assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -F "$target/resources.ap_" --extra-packages "$extra"
cat > "$classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$app/src/main/AndroidManifest.xml
android_merged_assets=$assets
android_custom_package=com.quadevio.toeflsatactexamprep
PROPS
