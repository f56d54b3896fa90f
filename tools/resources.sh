#!/usr/bin/env bash
# Maven has no AAR support: unpacks the AARs that copy-dependencies left in target/aar, puts their
# classes on the class path, makes R with Debian's aapt and writes Robolectric's test config.
# Also builds the app's JNI library into target/native.
set -eu
base=$(cd "$(dirname "$0")/.." && pwd)
target=$base/target
framework=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
resdirs=()
packages=()
for aar in "$target"/aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && { unzip -qo "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*' || [ $? = 11 ]; }
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    resdirs+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
for res in "$base/src/main/res" "$base/stubs/res"; do
  [ -d "$res" ] && resdirs=(-S "$res" "${resdirs[@]}")
done
extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${resdirs[@]}" "${assets[@]}" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "$extra:com.fingpay.microatmsdk:com.selbetix.ubercms_bc_sdk"
mkdir -p "$target/native"
gcc -shared -fPIC -I"$JDK_HOME/include" -I"$JDK_HOME/include/linux" "$base/src/main/c/indiamulti.c" \
  -o "$target/native/libindiamulti.so"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.app.sharimpaymobile
PROPS
