#!/usr/bin/perl
# Rewrites AAR res/ trees written for aapt2 into what Debian's aapt 1 accepts (in place, on the
# unzipped copies under target/aar):
#   <id name="x"/>                      -> <item type="id" name="x"/>
#   <macro name="m">v</macro> + @macro/m -> v inlined, definition dropped
#   <dimen name="d">30%</dimen>          -> <item type="dimen" format="fraction" name="d">30%</item>
#   <attr name="android:x" format=".."/> -> <attr name="android:x"/>  (re-declared framework attrs)
#   ="@id/x" in layouts                  -> ="@+id/x"  (aapt 1 rejects forward references)
# usage: aapt1-compat.pl <res dir>...
use strict; use warnings; use File::Find;
my (%macro, @files);
find(sub { push @files, $File::Find::name if /\.xml$/ && $File::Find::dir =~ m{/res/[^/]+$} }, @ARGV);
sub slurp { open my $h, '<', $_[0] or die "$_[0]: $!"; local $/; my $t = <$h>; close $h; $t }
for my $f (grep { m{/values[^/]*/[^/]+$} } @files) {
  my $t = slurp($f);
  while ($t =~ m{<macro\s+name="([^"]+)"\s*>(.*?)</macro>}sg) { $macro{$1} = $2; }
}
my $changed = 0;
for my $f (@files) {
  my $t = slurp($f); my $o = $t;
  if ($f =~ m{/values[^/]*/[^/]+$}) {
    $t =~ s{[ \t]*<macro\s+name="[^"]+"\s*>.*?</macro>[ \t]*\n?}{}sg;
    $t =~ s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    $t =~ s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
    $t =~ s{<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*</dimen>}{<item type="dimen" format="fraction" name="$1">$2</item>}g;
    $t =~ s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g;
    $t =~ s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g;
  } else {
    $t =~ s{="\@id/}{="\@+id/}g;
  }
  for (1..5) { last unless $t =~ s{\@macro/([A-Za-z0-9_.]+)}{exists $macro{$1} ? $macro{$1} : "\@macro/$1"}ge; }
  if ($t ne $o) { open my $w, '>', $f or die; print $w $t; close $w; $changed++; }
}
print "aapt1-compat: ", scalar(@files), " xml files, $changed rewritten, ", scalar(keys %macro), " macros inlined\n";
