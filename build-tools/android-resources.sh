#!/usr/bin/env bash
# Does the Android build's part that Maven has no plugin for here: unpacks the AAR dependencies
# (copied by maven-dependency-plugin to target/aar-files/SCOPE) into the class folders and links
# the library and app resources with Debian's aapt2 against framework-res.apk, keeping the ids of
# the committed R.java. Output: target/resources.ap_ (read by Robolectric) and the libraries'
# R classes under target/generated-sources/library-r.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_R=src/main/java/com/cyrivia/flashlight/R.java
mkdir -p $T/aar $T/flat $T/classes $T/test-classes
rm -rf $T/generated-sources/library-r && mkdir -p $T/generated-sources/library-r

libs=() packages=()
for scope in compile provided test; do
  [ -d $T/aar-files/$scope ] || continue
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  for aar in $T/aar-files/$scope/*.aar; do
    name=$(basename "$aar" .aar) dir=$T/aar/$(basename "$aar" .aar)
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
      rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
      # core >= 1.7 declares android:lStar (API 31), which API 29's framework cannot link.
      find "$dir/res" -name '*.xml' -path '*values*' -exec \
        sed -i 's|<attr name="android:lStar"/>|<attr name="android_lStar" format="float"/>|' {} + 2>/dev/null || true
    fi
    # A marker in the class folder itself, so a deleted class folder gets the classes again.
    if [ ! -f $out/.aar/$name ] || [ "$aar" -nt $out/.aar/$name ]; then
      for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d $out; fi
      done
      rm -f $out/META-INF/MANIFEST.MF $out/module-info.class
      mkdir -p $out/.aar && touch $out/.aar/$name
    fi
    [ $scope = test ] && continue
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      [ -f $T/flat/$name.flata ] && [ $T/flat/$name.flata -nt "$aar" ] ||
        aapt2 compile --dir "$dir/res" -o $T/flat/$name.flata
      libs+=(-R $T/flat/$name.flata)
    fi
    if [ -s "$dir/R.txt" ]; then
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done
done

# SKIP_RESOURCES=1 stops here: enough for compiling the code, which uses the committed R.java.
[ -n "${SKIP_RESOURCES:-}" ] && exit 0

# Stable ids: every non-styleable field of the committed R.java. Styles are dotted in XML.
styles=$(cat src/main/res/values*/*.xml 2>/dev/null | grep -o '<style name="[^"]*"' | sed 's/<style name="//;s/"$//' || true)
awk -v styles="$styles" '
  BEGIN { n = split(styles, s, "\n"); for (i = 1; i <= n; i++) { u = s[i]; gsub(/\./, "_", u); dotted[u] = s[i] } }
  /public static final class/ { type = $5 }
  type != "styleable" && /public static int [A-Za-z0-9_]+ = [0-9]+;/ {
    name = $4; value = $6; sub(/;/, "", value)
    if (type == "style" && (name in dotted)) name = dotted[name]
    printf "com.cyrivia.flashlight:%s/%s = 0x%08x\n", type, name, value
  }' $APP_R > $T/stable-ids.txt

rm -f $T/flat/app.flata
aapt2 compile --dir src/main/res -o $T/flat/app.flata
extra=$(IFS=:; echo "${packages[*]}")
# API 29's framework knows neither <property> (API 31) nor foregroundServiceType "specialUse" (API 34):
# aapt2 links a copy without them (Robolectric reads src/main/AndroidManifest.xml itself).
sed -e 's/ android:foregroundServiceType="specialUse"//' -e '/<property/,/\/>/d' \
  src/main/AndroidManifest.xml > $T/aapt2-manifest.xml
aapt2 link -o $T/resources.ap_ -I $FRAMEWORK --manifest $T/aapt2-manifest.xml \
  --min-sdk-version 24 --target-sdk-version 34 --auto-add-overlay --stable-ids $T/stable-ids.txt \
  --java $T/generated-sources/library-r --extra-packages "$extra" "${libs[@]}" -R $T/flat/app.flata
# The committed R.java is the app's R.
rm -f $T/generated-sources/library-r/com/cyrivia/flashlight/R.java
