#!/usr/bin/env bash
# Android build steps that Maven has no plug-in for; run by the pom in generate-sources.
# Puts the unpacked AARs' classes where javac and surefire see them, packs the resources archive into
# the assets, runs Debian's aapt for R and the resource apk, and writes Robolectric's test config.
# Usage: build-resources.sh <project dir> <build dir> <framework-res.apk>
set -euo pipefail
root=$1 out=$2 framework=$3
aars=$out/aar

mkdir -p "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r" "$out/assets"
extra=com.draletor.teccommon
res_dirs=()
for file in "$aars"/*.aar; do
	name=$(basename "$file" .aar)
	dir=$aars/$name
	rm -rf "$dir"
	unzip -qo "$file" -d "$dir"
	# androidx.test's AARs come with Robolectric: their classes belong to the tests only.
	case $name in monitor|espresso-idling-resource) test=1 ;; *) test=0 ;; esac
	dest=$out/classes
	[ $test = 1 ] && dest=$out/test-classes
	[ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$dest" -x 'META-INF/*'
	[ $test = 1 ] && continue
	if [ -d "$dir/res" ]; then
		# Debian's aapt reads <id name="x"/> as an unknown tag; write it the older way.
		find "$dir/res" -path '*/values*/*.xml' -exec sed -i 's|<id name="\([^"]*\)"[[:space:]]*/>|<item type="id" name="\1"/>|g' {} +
		res_dirs+=(-S "$dir/res")
	fi
	# The classes of each library with resources read their own R.
	if [ -s "$dir/R.txt" ]; then
		extra=$extra:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
	fi
done

# The native core's resources archive (DETNativeWrapper.getRESOURCES_ARCHIVE_FILENAME()) is kept as
# plain files and packed here.
rm -f "$out/assets/DETResources.zip"
(cd "$root/src/main/archive" && zip -qr "$out/assets/DETResources.zip" .)

aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
	-J "$out/generated-sources/r" -M "$root/src/main/AndroidManifest.xml" \
	-S "$root/src/main/res" "${res_dirs[@]}" -A "$out/assets" -I "$framework" \
	-F "$out/autotest.ap_"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/autotest.ap_
android_merged_assets=$out/assets
android_custom_package=com.draletor.autotest
PROPS
