#!/usr/bin/env bash
# Runs in Maven's generate-sources phase, after the AARs are copied to target/aar/:
# puts each AAR's classes on the class path (target/classes, or target/test-classes for test AARs),
# rewrites the library resources that Debian's aapt 1 can't read, then makes every R.java and the
# resource APK that Robolectric reads, and the test config that points Robolectric at them.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target=$base/target
framework=/usr/share/android-framework-res/framework-res.apk
test_aars=" androidx.test.monitor "
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r" "$target/aar-res"

res_args=()
packages=()
# AARs built against the old support library are rewritten to androidx first, as an Android build's
# Jetifier does (androidx.core itself only names support classes in strings).
old=()
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  [ -d "$target/aar/$name" ] || [ "$name" = androidx.core.core ] && continue
  unzip -qo "$aar" classes.jar -d "$target/aar/check"
  [ "$(unzip -p "$target/aar/check/classes.jar" | grep -ac 'android/support/' || true)" != 0 ] && old+=("$aar")
  rm -rf "$target/aar/check"
done
if [ ${#old[@]} -gt 0 ]; then
  [ -s "$target/jetifier.classpath" ] || mvn -q -B -f "$base/build/jetifier.xml" dependency:build-classpath \
    -Dmdep.outputFile="$target/jetifier.classpath" >&2
  pairs=()
  mkdir -p "$target/aar/jetified"
  for aar in "${old[@]}"; do pairs+=("$aar" "$target/aar/jetified/$(basename "$aar")"); done
  java -cp "$(cat "$target/jetifier.classpath")" "$base/build/Jetify.java" "${pairs[@]}" 2>/dev/null
  mv "$target"/aar/jetified/*.aar "$target/aar/"
fi

for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$target/aar/$name
  [ -d "$dir" ] || unzip -qo "$aar" -d "$dir"
  classes=$target/classes
  [[ $test_aars == *" $name "* ]] && classes=$target/test-classes
  if [ ! -e "$dir/.unpacked" ]; then
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -s "$jar" ] && { unzip -qo "$jar" -d "$classes" || [ $? -le 2 ]; }
    done
    if [ -d "$dir/res" ]; then
      rm -rf "$target/aar-res/$name" && cp -r "$dir/res" "$target/aar-res/$name"
      find "$target/aar-res/$name" -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      find "$target/aar-res/$name" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    touch "$dir/.unpacked"
  fi
  [ -d "$target/aar-res/$name" ] && res_args+=(-S "$target/aar-res/$name")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
# Packages whose R the code imports; aapt makes each of them from the same resources.
packages+=(bravivio.imsdk com.bravivio.imsdk bravivio.imui com.necer com.uuch.adlibrary com.lxj.xpopup com.chad.library com.example.netlibrary)

app_res=(-S "$base/src/main/res")
[ -d "$base/stubs/res" ] && app_res+=(-S "$base/stubs/res")
rm -rf "$target/generated-sources/r" && mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -J "$target/generated-sources/r" \
  -M "$base/src/main/AndroidManifest.xml" \
  "${app_res[@]}" "${res_args[@]}" \
  -A "$base/src/main/assets" \
  -I "$framework" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.bravivio.hotel
PROPS
