#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes on the class path and links all
# resources with Debian's aapt into target/resources.apk, the R classes of the libraries and Robolectric's config.
set -euo pipefail
cd "$(dirname "$0")"
t=target
rm -rf $t/aars && mkdir -p $t/aars $t/classes $t/test-classes $t/generated-sources/r
res=() packages=()
for scope in main test; do
    for aar in $t/aar/$scope/*.aar; do
        d=$t/aars/$(basename "$aar" .aar)
        [ -d "$d" ] && continue # the test scope holds the main scope's AARs too
        unzip -qo "$aar" -d "$d"
        out=$t/classes; [ $scope = test ] && out=$t/test-classes
        [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $out
        for jar in "$d"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $out; done
        [ $scope = test ] && continue
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
        if [ -d "$d/res" ]; then
            # aapt v1 reads neither <id name=".."/> nor a format on an android: attr
            find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E \
                -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
                -e 's#(<attr [^>]*name="android:[^"]*")[^>]*format="[^"]*"#\1#g' \
                -e 's#(<attr )format="[^"]*"([^>]*name="android:)#\1\2#g' {} +
            res+=(-S "$d/res")
        fi
    done
done
# Library layouts name ids before they define them: declare every id that any res xml names.
mkdir -p $t/aars/ids/values
{ echo '<resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_]+' src/main/res $t/aars/*/res 2>/dev/null | sed -E 's#@\+?id/##' | sort -u |
      sed 's#.*#<item type="id" name="&"/>#'
  echo '</resources>'; } > $t/aars/ids/values/ids.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -S $t/aars/ids \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -F $t/resources.apk
# The app's own R.java is checked in.
rm $t/generated-sources/r/com/allavex/twothreefourplayergames/R.java
mkdir -p $t/test-classes/com/android/tools
cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.apk
android_custom_package=com.allavex.twothreefourplayergames
EOF
