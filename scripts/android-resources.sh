#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AAR libraries, compiles the resources with
# Debian's aapt into the APK that Robolectric reads, and writes the R classes of the app and of each
# library package.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$PWD
t=$root/target
fw=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/aar/x" "$t/generated-sources/r" "$t/rtxt"
mkdir -p "$t/aar/x" "$t/generated-sources/r" "$t/rtxt" "$t/classes" "$t/test-classes/com/android/tools" "$t/assets"

res_args=(-S src/main/res)
for aar in "$t"/aar/all/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar/x/$name
  unzip -q -o "$aar" -d "$dir"
  # main libraries' classes go with the app's classes, test-only ones with the tests'
  if [ -e "$t/aar/main/$name.aar" ]; then out=$t/classes; else out=$t/test-classes; fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -e "$jar" ] && unzip -q -o "$jar" -d "$out"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 reads neither <id name=..> nor format= on an android: attr
    find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' {} +
    res_args+=(-S "$dir/res")
  fi
done

# every @+id of every library, declared up front, so forward @id references resolve in aapt v1
mkdir -p "$t/aar/x/ids/res/values"
{
  echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' "$t"/aar/x/*/res 2>/dev/null | sed 's#@+id/##' | sort -u |
    while read -r id; do echo "<item type=\"id\" name=\"$id\"/>"; done
  echo '</resources>'
} > "$t/aar/x/ids/res/values/ids.xml"
res_args+=(-S "$t/aar/x/ids/res")

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -I "$fw" -J "$t/generated-sources/r" --output-text-symbols "$t/rtxt" -F "$t/resources.ap_"

# one R class per library package, with the final ids of the merged resources
for dir in "$t"/aar/x/*/; do
  [ -s "$dir/R.txt" ] || continue
  pkg=$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && cat "$dir/R.txt" >> "$t/rtxt/$pkg.txt"
done
for lib in "$t"/rtxt/*.txt; do
  [ "$(basename "$lib")" = R.txt ] && continue
  pkg=$(basename "$lib" .txt)
  out=$t/generated-sources/r/${pkg//.//}/R.java
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" '
    FNR == NR { k = $2 " " $3; sub(/^[^ ]+ [^ ]+ [^ ]+ /, ""); v[k] = $0; next }
    { k = $2 " " $3; if (!(k in v) || seen[k]++) next; rows[$2] = rows[$2] sprintf("    public static %s %s = %s;\n", $1, $3, v[k]) }
    END {
      printf "package %s;\n\npublic final class R {\n", pkg
      for (type in rows) printf "  public static final class %s {\n%s  }\n", type, rows[type]
      print "}"
    }' "$t/rtxt/R.txt" "$lib" > "$out"
done

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$t/assets
android_custom_package=com.aldano
PROPS
