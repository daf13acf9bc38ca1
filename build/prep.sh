#!/usr/bin/env bash
# Android build steps that Maven has no plugin for (run in generate-sources, from the repository root):
#  1. unpack every AAR that copy-dependencies put in target/aar-files; their classes go to target/classes
#     (the AARs and jars built on the old support library are first rewritten to AndroidX by Jetifier)
#  2. link src/main/res with the AARs' res against Debian's framework-res.apk: R for every package
#     (the app's own and each AAR's), and target/android/app.ap_, the resource package Robolectric loads
#  3. gather the build set: src/main/java and stubs/, less the files named in build/excluded.txt
#  4. write the kotlinx.android.synthetic accessors from the layouts
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aars $T/aar-classes $T/android $T/generated-sources/r

# 1. AARs (those built on the old support library are rewritten to AndroidX first)
jetify_args=()
while read -r name; do
  case "$name" in ''|'#'*) continue;; esac
  src=$T/aar-files/$name.aar
  if [ ! -f "$T/aar-files/$name.jetified" ] || [ "$src" -nt "$T/aar-files/$name.jetified" ]; then
    jetify_args+=("$src" "$src.tmp")
  fi
done < build/jetify.txt
if [ ${#jetify_args[@]} -gt 0 ]; then
  java -cp "$T/jetifier/*" build/Jetify.java "${jetify_args[@]}" 2>&1 | { grep -v '^Note:' || true; }
  for ((i = 1; i < ${#jetify_args[@]}; i += 2)); do
    out=${jetify_args[$i]}; [ -f "$out" ] && mv "$out" "${out%.tmp}"; touch "${out%.aar.tmp}.jetified"
  done
fi
# jars built on the old support library (target/jar-files): their AndroidX form goes first on the class path
for jar in $T/jar-files/*.jar; do
  [ -f "$jar" ] || continue
  if [ ! -f "$jar.unpacked" ] || [ "$jar" -nt "$jar.unpacked" ]; then
    java -cp "$T/jetifier/*" build/Jetify.java "$jar" "$jar.jetified" 2>&1 | { grep -v '^Note:' || true; }
    unzip -qo "$jar.jetified" -d $T/aar-classes -x 'META-INF/*' 2>/dev/null || true
    touch "$jar.unpacked"
  fi
done
for aar in $T/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aars/$name
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d $T/aar-classes -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' 'module-info.class' 2>/dev/null || true
    done
    # old aapt reads neither <id/> tags in values nor a format on android: attributes
    if [ -d "$dir/res" ]; then
      find "$dir/res" -name '*.xml' -path '*values*' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr[^>]*name="android:[^"]*")[^>]*format="[^"]*"#\1#g' \
        -e 's#(<attr[^>]*)format="[^"]*"([^>]*name="android:[^"]*")#\1\2#g'
    fi
    touch "$dir/.unpacked"
  fi
done

# the compile starts from the AARs' classes alone, never from an earlier build's classes
rm -rf $T/classes $T/kotlin-classes
cp -al $T/aar-classes $T/classes

# 2. resources
pkgs=$(grep -v '^#' build/r-packages.txt | tr '\n' ':')
res_args=(-S src/main/res)
for dir in $T/aars/*/; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  if [ -f "$dir/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs="$pkgs$p:"
  fi
done
asset_args=()
[ -d src/main/assets ] && asset_args=(-A src/main/assets)
pkgs=$(echo "$pkgs" | tr ':' '\n' | grep -v '^$' | sort -u | tr '\n' ':')
rm -rf $T/generated-sources/r/*
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I $FRAMEWORK "${res_args[@]}" "${asset_args[@]}" \
  --extra-packages "${pkgs%:}" -J $T/generated-sources/r -F $T/android/app.ap_ 2>&1 \
  | { grep -vE 'beyond type entryCount|^nothing matches overlay file' || true; }
python3 build/rclasses.py $T/generated-sources/r

# 3. the build set
python3 build/buildset.py

# 4. kotlinx.android.synthetic accessors for the layouts the build set imports them for
python3 build/synthetic.py src/main/res/layout $T/generated-sources/r $T/build-src
