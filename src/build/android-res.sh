#!/usr/bin/env bash
# Android build steps Maven has no plugin for, run in generate-sources:
#   0. copy the sources listed in src/build/sources/*.txt (paths under src/main/java) to target/app-src: the build
#      compiles only the files on those lists, which grow as files come in
#   1. unzip the classes (classes.jar, libs/*.jar) of every AAR copied by maven-dependency-plugin:
#      target/aars/{compile,runtime}/*.aar -> target/classes, target/aars/test/*.aar -> target/test-classes
#   2. compile the res/ of every AAR that has one, and the app's src/main/res, with aapt2
#      (material 1.9+ declares <macro> resources, which this aapt2 does not know: they are expanded first)
#   3. link everything into target/resources.ap_ (the resource APK Robolectric loads), write the app's R.java and
#      target/R.txt (every resource id), then one R.java for each library package, holding only the names listed
#      in that AAR's own R.txt, with the ids from target/R.txt; all R sources go to target/generated-sources/r
# Usage: android-res.sh <project dir> <target dir> <android jar to link against>
set -euo pipefail

BASEDIR=$1
TARGET=$2
ANDROID_JAR=$3
AAPT2=${AAPT2:-aapt2}

command -v "$AAPT2" >/dev/null || { echo "aapt2 not found (apt-get install aapt)" >&2; exit 1; }
[ -f "$ANDROID_JAR" ] || { echo "missing $ANDROID_JAR" >&2; exit 1; }

UNPACKED=$TARGET/aar-unpacked
FLAT=$TARGET/res-flat
RDIR=$TARGET/generated-sources/r
mkdir -p "$UNPACKED" "$FLAT" "$TARGET/classes" "$TARGET/test-classes"

# ---- 0. sources ---------------------------------------------------------------------------------------------------
rm -rf "$TARGET/app-src"; mkdir -p "$TARGET/app-src"
(cd "$BASEDIR/src/main/java" && cat "$BASEDIR"/src/build/sources/*.txt | grep -vE '^\s*(#|$)' | sort -u | xargs -r cp --parents -t "$TARGET/app-src")

# ---- 1. classes -------------------------------------------------------------------------------------------------
unpack_classes() {   # <aar> <dest dir>
  local aar=$1 dest=$2 name jar
  name=$(basename "$aar" .aar)
  rm -rf "$UNPACKED/$name/jars"; mkdir -p "$UNPACKED/$name/jars"
  # classes.jar and libs/*.jar (an AAR may have none of either)
  for jar in $(unzip -Z1 "$aar" | grep -E '^(classes\.jar|libs/[^/]+\.jar)$' || true); do
    unzip -q -o "$aar" "$jar" -d "$UNPACKED/$name/jars"
    unzip -qq -o "$UNPACKED/$name/jars/$jar" -d "$dest"
  done
}
shopt -s nullglob
MAIN_AARS=("$TARGET"/aars/compile/*.aar "$TARGET"/aars/runtime/*.aar)
for aar in "${MAIN_AARS[@]}"; do unpack_classes "$aar" "$TARGET/classes"; done
for aar in "$TARGET"/aars/test/*.aar;    do unpack_classes "$aar" "$TARGET/test-classes"; done

# ---- 2. compile resources ---------------------------------------------------------------------------------------
# <macro name="x">value</macro> entries are dropped and every @macro/x is replaced by its value.
expand_macros() {   # <res dir>
  local res=$1
  grep -rlq '<macro ' "$res"/values* 2>/dev/null || return 0
  perl -e '
    use strict; my $res = shift; my %m;
    for my $f (glob("$res/values*/*.xml")) {
      open(my $h, "<", $f) or die; local $/; my $t = <$h>; close $h;
      while ($t =~ /<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/gs) { $m{$1} = $2; }
    }
    my @files = split /\n/, `find "$res" -name "*.xml"`;
    for my $f (@files) {
      open(my $h, "<", $f) or die; local $/; my $t = <$h>; close $h;
      next unless $t =~ /<macro\s|\@macro\//;
      $t =~ s/[ \t]*<macro\s+name="[^"]+"\s*>.*?<\/macro>[ \t]*\n?//gs;
      for (1..5) { last unless $t =~ s/\@macro\/([A-Za-z0-9_.]+)/exists $m{$1} ? $m{$1} : die("unknown macro $1 in $f\n")/ge; }
      open($h, ">", $f) or die; print $h $t; close $h;
    }
    print STDERR "expanded ", scalar(keys %m), " macros in $res\n";
  ' "$res"
}

LIB_FLATS=()
LIB_RTXT=()     # <package>=<path of the AAR's R.txt>
for aar in "${MAIN_AARS[@]}"; do
  name=$(basename "$aar" .aar)
  dir=$UNPACKED/$name
  pkg=$(unzip -p "$aar" AndroidManifest.xml | tr '\n' ' ' | sed -n 's/.*package="\([^"]*\)".*/\1/p')
  if [ "$(unzip -Z1 "$aar" | grep -cx 'R.txt')" -gt 0 ]; then
    unzip -q -o "$aar" R.txt -d "$dir"
    [ -s "$dir/R.txt" ] && LIB_RTXT+=("$pkg=$dir/R.txt")
  fi
  [ "$(unzip -Z1 "$aar" | grep -cE '^res/.+[^/]$')" -gt 0 ] || continue   # no resources
  LIB_FLATS+=("$FLAT/$name.zip")
  if [ "$FLAT/$name.zip" -nt "$aar" ]; then continue; fi          # compiled already
  rm -rf "$dir/res"
  unzip -q -o "$aar" 'res/*' -d "$dir"
  expand_macros "$dir/res"
  echo "aapt2 compile $name ($pkg)"
  "$AAPT2" compile --dir "$dir/res" -o "$FLAT/$name.zip"
done

echo "aapt2 compile app"
rm -f "$FLAT/app.zip"
"$AAPT2" compile --dir "$BASEDIR/src/main/res" -o "$FLAT/app.zip"

# ---- 3. link ------------------------------------------------------------------------------------------------------
rm -rf "$RDIR"; mkdir -p "$RDIR"
OVERLAYS=()
for f in "${LIB_FLATS[@]}" "$FLAT/app.zip"; do OVERLAYS+=(-R "$f"); done   # app last: it overrides the libraries
ASSETS=()
[ -d "$BASEDIR/src/main/assets" ] && ASSETS=(-A "$BASEDIR/src/main/assets")

echo "aapt2 link -> $TARGET/resources.ap_ (${#LIB_FLATS[@]} libraries + app)"
"$AAPT2" link \
  -o "$TARGET/resources.ap_" \
  -I "$ANDROID_JAR" \
  --manifest "$BASEDIR/src/main/AndroidManifest.xml" \
  --java "$RDIR" \
  --output-text-symbols "$TARGET/R.txt" \
  --auto-add-overlay \
  "${ASSETS[@]}" \
  "${OVERLAYS[@]}"

# ---- 4. library R classes ----------------------------------------------------------------------------------------
# R.txt lines: "int <type> <name> <id>", "int[] styleable <name> { <ids> }", "int styleable <name>_<attr> <index>".
perl -e '
  use strict; my ($appR, $out, @libs) = @ARGV; my %v;
  open(my $h, "<", $appR) or die "$appR: $!";
  while (<$h>) { chomp; $v{"$2 $3"} = [$1, $4] if /^(int(?:\[\])?) (\w+) (\S+) (.*)$/; }
  close $h;
  my %byPkg;   # AARs sharing a package get one R class
  for (@libs) { my ($p, $f) = split /=/, $_, 2; push @{$byPkg{$p}}, $f; }
  for my $pkg (sort keys %byPkg) {
    my (%types, %seen); my $missing = 0;
    for my $f (@{$byPkg{$pkg}}) {
      open(my $r, "<", $f) or die "$f: $!";
      while (<$r>) {
        next unless /^int(?:\[\])? (\w+) (\S+) /; next if $seen{"$1 $2"}++;
        my $e = $v{"$1 $2"}; if (!$e) { $missing++; next; }
        push @{$types{$1}}, "    public static final $e->[0] $2 = $e->[1];\n";
      }
      close $r;
    }
    (my $dir = "$out/$pkg") =~ s{\.}{/}g; system("mkdir", "-p", $dir) == 0 or die;
    open(my $j, ">", "$dir/R.java") or die;
    print $j "/* Generated from the AAR R.txt and the linked ids. */\npackage $pkg;\n\npublic final class R {\n";
    for my $t (sort keys %types) { print $j "  public static final class $t {\n", @{$types{$t}}, "  }\n"; }
    print $j "}\n"; close $j;
    print "R $pkg: ", scalar(keys %seen), " names", ($missing ? ", $missing not linked (left out)" : ""), "\n";
  }
' "$TARGET/R.txt" "$RDIR" "${LIB_RTXT[@]}"
