#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AAR libraries, puts their classes on the class path,
# links src/main/res with every AAR's res through Debian's aapt and writes the R classes.
# Usage: aapt-link.sh <project dir> <target dir> <framework-res.apk>
set -euo pipefail
base=$1; target=$2; framework=$3
aars=$target/aars; gen=$target/generated-sources/r
mkdir -p "$aars" "$gen" "$target/classes" "$target/test-classes"

# 1. Unzip each AAR once; jetify those built on the old support library (SmartRefreshLayout 2.x).
unpack() { # aar file, output dir
    local out=$aars/$(basename "$1" .aar)
    [ -d "$out" ] && return 0
    mkdir -p "$out"; unzip -qo "$1" -d "$out"
    if [[ $(basename "$1") != androidx.* && $(basename "$1") != com.google.android.material.* ]] &&
        unzip -p "$out/classes.jar" 2>/dev/null | grep -ac 'android/support/' >/dev/null; then
        java -cp "$target/jetifier-lib/*" "$base/tools/Jetify.java" "$out/classes.jar" "$out/classes-jetified.jar"
        mv "$out/classes-jetified.jar" "$out/classes.jar"
        { grep -rl 'android\.support\.' "$out/res" 2>/dev/null || true; } | xargs -r sed -i \
            -e 's/android\.support\.v4\.widget\.NestedScrollView/androidx.core.widget.NestedScrollView/g' \
            -e 's/android\.support\.v7\.widget\.RecyclerView/androidx.recyclerview.widget.RecyclerView/g'
    fi
    # 2. Patches that aapt v1 needs for aapt2-era resources.
    if [ -d "$out/res" ]; then
        find "$out/res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?$' -exec rm -rf {} +
        find "$out/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
            s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
            s/<attr (format="[^"]*" )?name="android:lStar"( format="[^"]*")?\s*\/>/<attr name="android_lStar" format="float"\/>/g;
            s/<attr format="[^"]*" name="(android:[^"]+)"\s*\/>/<attr name="$1"\/>/g;
            s/<attr name="(android:[^"]+)" format="[^"]*"\s*\/>/<attr name="$1"\/>/g;
            s/<dimen name="([^"]+)">([0-9.]+%p?)<\/dimen>/<item name="$1" type="dimen" format="fraction">$2<\/item>/g;
            s/\s*<item name="android:lStar">[^<]*<\/item>//g;
            s/\s*android:lStar="[^"]*"//g;'
        find "$out/res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's/="\@id\//="\@+id\//g; s/\s*android:lStar="[^"]*"//g'
        # aapt2 macros: inline each @macro/name and drop the definitions.
        if grep -rl '<macro ' "$out/res" >/dev/null 2>&1; then
            perl -0 -e '
                my %m; for my $f (@ARGV) { local $/; open my $h, "<", $f; my $t = <$h>;
                    while ($t =~ /<macro name="([^"]+)">([^<]*)<\/macro>/g) { $m{$1} = $2 } }
                for my $f (@ARGV) { local $/; open my $h, "<", $f; my $t = <$h>; close $h;
                    my $n = $t; $n =~ s/\s*<macro name="[^"]+">[^<]*<\/macro>//g;
                    $n =~ s/\@macro\/([A-Za-z0-9_]+)/exists $m{$1} ? $m{$1} : "\@macro\/$1"/ge;
                    if ($n ne $t) { open my $o, ">", $f; print $o $n; close $o } }
            ' $(find "$out/res" -name '*.xml')
        fi
    fi
}
for f in "$target"/aar-files/*.aar "$target"/aar-test-files/*.aar; do [ -e "$f" ] && unpack "$f"; done

# 3. Library classes go to target/classes (test-only AARs to target/test-classes).
stamp=$target/aars/.classes-unpacked
if [ ! -e "$stamp" ] || [ ! -d "$target/classes/androidx" ]; then
    for f in "$target"/aar-files/*.aar; do
        d=$aars/$(basename "$f" .aar)
        for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -e "$j" ] && unzip -qo "$j" -d "$target/classes"; done
    done
    for f in "$target"/aar-test-files/*.aar; do
        [ -e "$f" ] || continue
        d=$aars/$(basename "$f" .aar)
        [ -e "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$target/test-classes"
    done
    touch "$stamp"
fi

# 4. Assets: aapt v1 takes one -A, so the AARs' assets and then the app's are merged.
rm -rf "$target/merged-assets"; mkdir -p "$target/merged-assets"
for f in "$target"/aar-files/*.aar; do
    d=$aars/$(basename "$f" .aar)/assets; [ -d "$d" ] && cp -r "$d"/. "$target/merged-assets/"
done
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets"/. "$target/merged-assets/"

# 5. Link: the app's res first (the first -S wins), then every AAR's res.
args=(-S "$base/src/main/res")
for f in "$target"/aar-files/*.aar; do
    d=$aars/$(basename "$f" .aar)/res; [ -d "$d" ] && args+=(-S "$d")
done
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" "${args[@]}" \
    -A "$target/merged-assets" -I "$framework" -J "$gen" \
    --output-text-symbols "$target" -F "$target/resources.ap_"

# 6. R classes for the library packages (their own symbols with the app's ids), and for the chat
#    kit package, whose files use the app's own resources.
awk_r='
    FNR == NR { v[$2 " " $3] = $0; next }
    { k = $2 " " $3; if (!(k in v)) next; split(v[k], p, " "); type = p[2]
      line = "    public static " ($1 == "int[]" ? "final int[] " : "final int ") p[3] " = "
      val = v[k]; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", val)
      out[type] = out[type] line val ";\n" }
    END { printf "package %s;\n\npublic final class R {\n", pkg
          for (t in out) printf "  public static final class %s {\n%s  }\n", t, out[t]; print "}" }'
writer() { # package, symbol file
    local dir=$gen/${1//.//}; mkdir -p "$dir"
    awk -v pkg="$1" "$awk_r" "$target/R.txt" "$2" > "$dir/R.java"
}
for f in "$target"/aar-files/*.aar; do
    d=$aars/$(basename "$f" .aar)
    [ -s "$d/R.txt" ] || continue
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && [ "$pkg" != com.lc.lianyu ] && writer "$pkg" "$d/R.txt"
done
# The app's own symbols: file names of res/ and every name or @+id declared in it.
own=$target/own-symbols.txt
{
    for f in "$base"/src/main/res/*/*; do
        t=$(basename "$(dirname "$f")"); t=${t%%-*}; [ "$t" = values ] && continue
        n=$(basename "$f"); echo "int $t ${n%%.*}"
    done
    { grep -rhoE '@\+id/[A-Za-z0-9_]+' "$base/src/main/res" || true; } | sed 's#@+id/#int id #'
    { grep -rhoE '<(string|color|dimen|style|array|string-array|integer|bool|drawable) name="[^"]+"' "$base/src/main/res" || true; } |
        sed -E 's/<(string-array|array)/<array/; s/<([a-z]+) name="([^"]+)"/int \1 \2/; s/\./_/g'
} | sort -u > "$own"
writer com.tencent.qcloud.tuikit.tuichat "$own"
