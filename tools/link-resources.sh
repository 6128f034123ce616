#!/usr/bin/env bash
# Android build steps that Maven has no plugin for here, run by the pom in generate-sources:
# unpacks the AARs that dependency:copy-dependencies put in target/aar-files, puts their classes
# on the class path (target/classes), links the app's and the libraries' resources with Debian's
# aapt (R.java for the app and for every library package, and the resource APK), and writes
# Robolectric's test_config.properties.
set -euo pipefail
base=${1:-$(pwd)}
cd "$base"
framework=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
out=target/aar
mkdir -p "$out" target/classes target/generated-sources/r target/test-classes/com/android/tools

for aar in target/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$out/$name
  [ -f "$dir/.done" ] && continue
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  # aapt v1 reads no bare <id name="x"/> in values files.
  find "$dir/res" -name '*.xml' -path '*values*' -exec \
    sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} + 2>/dev/null || true
  # constraintlayout 2.0.4 gives android: attributes a format in several styleables, which aapt v1
  # reads as redefinitions: refer to them without one.
  if [[ $name == constraintlayout-* ]]; then
    sed -i -E 's#<attr format="[^"]*" name="(android:[^"]+)"\s*/>#<attr name="\1"/>#g' "$dir/res/values/values.xml"
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qq -o "$jar" -d target/classes -x 'META-INF/*' 2>/dev/null || true; fi
  done
  touch "$dir/.done"
done

res_args=(-S src/main/res -A src/main/assets)
packages=()
for dir in "$out"/*/; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "${dir%/}/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -I "$framework" -J target/generated-sources/r \
  --extra-packages "$extra" -F target/resources.ap_

cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$base/target/resources.ap_
android_custom_package=com.quavoro.injuryplatform
PROPS
