#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes on the class path and
# builds the app's resources with aapt: R classes in target/generated-sources/r and
# target/resources.ap_ for Robolectric.
set -e
t=target
mkdir -p $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
res=""
for a in $t/aar/*.aar; do
  d=${a%.aar}; rm -rf "$d"; unzip -q -o "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $t/classes -x 'META-INF/*'
  [ -d "$d/res" ] && res="$res -S $d/res"
  pk=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -d "$d/res" ] && extra="$extra:$pk"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.ap_ \
  --extra-packages "com.ak.zanjiahealth:com.telvetro.sdklibrary:com.example.myim:com.example.mylibrary$extra"
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.ak.zanjiadoctor
P
