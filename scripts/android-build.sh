#!/usr/bin/env bash
# Android build steps Maven lacks, run by pom.xml:
#   unpack <aar-dir> <classes-dir>  puts each AAR's classes.jar (and libs/*.jar) into <classes-dir>
#   resources <target-dir>          links the app's and the AARs' res/ with aapt into R classes and
#                                   an APK that Robolectric reads through test_config.properties
#   native <target-dir>             builds the whisper stand-in library and the model asset it reads
#   all <target-dir>                every step above, for the main and the test-only AARs
set -euo pipefail
cd "$(dirname "$0")/.."
case "$1" in
  unpack)
    mkdir -p "$3"
    for aar in "$2"/*.aar; do
      [ -e "$aar" ] || continue
      tmp=$(mktemp -d)
      unzip -qo "$aar" 'classes.jar' 'libs/*.jar' -d "$tmp" 2>/dev/null || true
      for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
        [ -e "$jar" ] && unzip -qo "$jar" -d "$3" -x 'META-INF/*'
      done
      rm -rf "$tmp"
    done ;;
  resources)
    target=$2
    gen=$target/generated-sources/r
    rm -rf "$target/aar-res" "$gen" && mkdir -p "$target/aar-res" "$gen"
    res_args=(-S src/main/res)
    packages=()
    for aar in "$target"/aars/*.aar; do
      name=$(basename "$aar" .aar)
      unzip -qo "$aar" 'res/*' AndroidManifest.xml -d "$target/aar-res/$name" 2>/dev/null || true
      package=$(grep -o 'package="[^"]*"' "$target/aar-res/$name/AndroidManifest.xml" | cut -d'"' -f2)
      packages+=("$package")
      [ -d "$target/aar-res/$name/res" ] || continue
      # aapt reads ids only in their <item type="id"> form; Debian's framework (API 29) lacks android:lStar
      find "$target/aar-res/$name/res" -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/' \
        -e '/<attr name="android:lStar"\/>/d' {} +
      res_args+=(-S "$target/aar-res/$name/res")
    done
    assets=()
    [ -d "$target/assets" ] && assets=(-A "$target/assets")
    aapt package -f -m --auto-add-overlay --non-constant-id \
      --extra-packages "$(IFS=:; echo "${packages[*]}")" \
      -J "$gen" -M src/main/AndroidManifest.xml "${res_args[@]}" "${assets[@]}" \
      -I /usr/share/android-framework-res/framework-res.apk -F "$target/resources.apk"
    mkdir -p "$target/test-classes/com/android/tools"
    cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$target/resources.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$target/assets
android_custom_package=com.tavoloaccessibile.app
PROPS
    ;;
  native)
    java_home=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
    mkdir -p "$2/native" "$2/assets/whisper"
    gcc -shared -fPIC -O2 -I"$java_home/include" -I"$java_home/include/linux" \
      stubs/native/tableup_whisper.c -o "$2/native/libtableup_whisper.so"
    # The stand-in model: the code takes a model over 1,000,000 bytes; the stand-in library reads its header.
    { printf 'tableup-whisper-stand-in\n'; head -c 1100000 /dev/zero; } > "$2/assets/whisper/ggml-base-q8_0.bin" ;;
  all)
    "$0" unpack "$2/aars" "$2/classes"
    "$0" unpack "$2/aars-test" "$2/test-classes"
    "$0" native "$2"
    "$0" resources "$2" ;;
esac
