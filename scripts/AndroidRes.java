import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Resource step of the Maven build (no Android SDK): makes R.java (app package, the app's
 * module packages and every AAR's package) and a resources APK with Debian's aapt (v1).
 *
 * Run by the JDK's single-file source launcher (JDK 11+), e.g. from maven-antrun-plugin:
 *   java scripts/AndroidRes.java --manifest src/main/AndroidManifest.xml --res src/main/res
 *        --aars target/aar --extra-packages com.example.feature --work target/res-work
 *        --java-out target/generated-sources/r --apk-out target/resources.ap_
 *
 * aapt v1 (Android 10) cannot read some aapt2-era constructs found in current AARs, so every
 * res/ directory (app and AARs) is copied to --work with these rewrites first:
 *   - <macro name="m">v</macro> is removed and every "@macro/m" is replaced by v (material >= 1.7)
 *   - <id name="x"/>  becomes  <item type="id" name="x"/>
 *   - <dimen name="x">30%</dimen>  becomes  <item name="x" type="dimen">30%</item>
 *   - every "@+id/x" of a res dir is also declared in a values file of that dir (aapt1 fails on
 *     "@id/x" placed before the "@+id/x" in the same layout)
 *   - <attr name="android:x" format="..."/> loses its format (aapt1: "already defined")
 *   - android:x XML attributes and style <item>s unknown to the -I framework (API 29) are dropped;
 *     <attr name="android:x"/> entries of a declare-styleable that the framework lacks (android:lStar
 *     of API 31) become a local placeholder attr "aapt1_android_x", so the styleable keeps the entry and
 *     the R field keeps its name (X_android_lStar); versioned dirs above --max-res-version (29) are
 *     skipped by aapt itself.
 * R.java is not aapt's: aapt writes R.txt (--output-text-symbols), and this tool writes one R class per
 * package from it: all symbols for the app package and --extra-packages (the app's modules), and for
 * each AAR only the symbols named in its own R.txt (AGP does the same), all with the app's final ids.
 * aapt1 --extra-packages would instead write the full R (~2.5 MB) for each of the ~45 packages.
 */
public class AndroidRes {
  static String aapt = "aapt";
  static String framework = "/usr/share/android-framework-res/framework-res.apk";
  static Path manifest;
  static List<Path> appRes = new ArrayList<>();
  static List<Path> assets = new ArrayList<>();
  static Path aars;
  static List<String> extraPackages = new ArrayList<>();
  static Path work, javaOut, apkOut, symbolsOut;
  static String minSdk = "21", targetSdk = null, maxResVersion = "29";
  static boolean nonConstantId = false;
  static Set<String> frameworkAttrs = new HashSet<>();
  static Map<String, String> macros = new HashMap<>();
  static TreeSet<String> missingAndroidAttrs = new TreeSet<>();
  /** R names "X_aapt1_android_lStar" are written as "X_android_lStar" */
  static final String PLACEHOLDER = "aapt1_android_";

  public static void main(String[] a) throws Exception {
    for (int i = 0; i < a.length; i++) {
      String k = a[i];
      switch (k) {
        case "--aapt": aapt = a[++i]; break;
        case "--framework": framework = a[++i]; break;
        case "--manifest": manifest = Paths.get(a[++i]); break;
        case "--res": for (String s : a[++i].split("[,:]")) if (!s.isBlank() && Files.isDirectory(Paths.get(s.trim()))) appRes.add(Paths.get(s.trim())); break;
        case "--assets": for (String s : a[++i].split("[,:]")) if (!s.isBlank() && Files.isDirectory(Paths.get(s.trim()))) assets.add(Paths.get(s.trim())); break;
        case "--aars": aars = Paths.get(a[++i]); break;
        case "--extra-packages": for (String s : a[++i].split("[,:]")) if (!s.isBlank()) extraPackages.add(s.trim()); break;
        case "--work": work = Paths.get(a[++i]); break;
        case "--java-out": javaOut = Paths.get(a[++i]); break;
        case "--apk-out": apkOut = Paths.get(a[++i]); break;
        case "--symbols-out": symbolsOut = Paths.get(a[++i]); break;
        case "--min-sdk": minSdk = a[++i]; break;
        case "--target-sdk": targetSdk = a[++i]; break;
        case "--max-res-version": maxResVersion = a[++i]; break;
        case "--non-constant-id": nonConstantId = true; break;
        default: throw new IllegalArgumentException("unknown option " + k);
      }
    }
    Objects.requireNonNull(manifest, "--manifest");
    Objects.requireNonNull(work, "--work");
    loadFrameworkAttrs();

    // Library res dirs and packages, from target/aar/<name>/{AndroidManifest.xml,res}
    List<Path> libRes = new ArrayList<>();
    List<String> libPackages = new ArrayList<>();
    List<Path> libAssets = new ArrayList<>();
    if (aars != null && Files.isDirectory(aars)) {
      List<Path> dirs;
      try (Stream<Path> s = Files.list(aars)) { dirs = s.filter(Files::isDirectory).sorted(AndroidRes::libOrder).collect(Collectors.toList()); }
      for (Path d : dirs) {
        Path m = d.resolve("AndroidManifest.xml");
        Path r = d.resolve("res");
        if (Files.isDirectory(r) && hasFiles(r)) {
          libRes.add(r);
          libPackages.add(Files.exists(m) ? packageOf(m) : null);
        }
        if (Files.isDirectory(d.resolve("assets"))) libAssets.add(d.resolve("assets"));
      }
    }
    // collect macros from every values dir first (they can be used across libraries)
    for (Path r : concat(appRes, libRes)) collectMacros(r);

    deleteRecursively(work);
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "--auto-add-overlay", "--no-version-vectors",
        "-I", framework, "-M", manifest.toString(), "--min-sdk-version", minSdk, "--max-res-version", maxResVersion));
    if (targetSdk != null) cmd.addAll(List.of("--target-sdk-version", targetSdk));
    int n = 0;
    Path firstResDir = null;
    for (Path r : concat(appRes, libRes)) {
      Path dst = work.resolve(String.format("%03d-", n++) + (appRes.contains(r) ? "app" : r.getParent().getFileName().toString()));
      copyRes(r, dst);
      if (firstResDir == null) firstResDir = dst;
      cmd.add("-S"); cmd.add(dst.toString());
    }
    if (!missingAndroidAttrs.isEmpty()) {
      StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
      for (String x : missingAndroidAttrs) sb.append("  <attr name=\"" + PLACEHOLDER + x + "\" format=\"reference|string|color|dimension|float|integer|boolean|fraction\"/>\n");
      Path first = firstResDir.resolve("values");
      Files.createDirectories(first);
      Files.writeString(first.resolve("zz_aapt1_android_placeholders.xml"), sb.append("</resources>\n").toString());
      System.out.println("[AndroidRes] android attrs unknown to " + framework + " (placeholders in styleables): " + missingAndroidAttrs);
    }
    for (Path as : concat(assets, libAssets)) { cmd.add("-A"); cmd.add(as.toString()); }
    String appPackage = packageOf(manifest);
    LinkedHashSet<String> extras = new LinkedHashSet<>(extraPackages);
    for (String pk : libPackages) if (pk != null) extras.add(pk);
    extras.remove(appPackage);
    if (symbolsOut == null) symbolsOut = work.resolve("symbols");
    Files.createDirectories(symbolsOut);
    // aapt1 writes R.txt only together with an R.java (-J); that R.java is not used
    Files.createDirectories(work.resolve("aapt-java"));
    cmd.addAll(List.of("-J", work.resolve("aapt-java").toString(), "--output-text-symbols", symbolsOut.toString()));
    if (apkOut != null) { Files.createDirectories(apkOut.toAbsolutePath().getParent()); cmd.addAll(List.of("-F", apkOut.toString())); }

    Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    System.out.println("[AndroidRes] app package " + appPackage + ", " + libRes.size() + " AAR res dirs, "
        + extras.size() + " extra R packages, " + macros.size() + " macros; command in " + work.resolve("aapt-command.txt"));
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    int rc = p.waitFor();
    if (rc != 0) { System.err.println("[AndroidRes] aapt failed with exit code " + rc); System.exit(rc); }

    if (javaOut != null) {
      List<String[]> symbols = readSymbols(symbolsOut.resolve("R.txt"));
      deleteRecursively(javaOut);
      // the app package and the app's own module packages get every symbol
      writeR(javaOut, appPackage, symbols, null);
      for (String pk : extraPackages) if (!pk.equals(appPackage)) writeR(javaOut, pk, symbols, null);
      // each AAR package gets the symbols of its own R.txt (as AGP does), with the app's ids
      Set<String> done = new HashSet<>(extraPackages); done.add(appPackage);
      for (int i = 0; i < libRes.size(); i++) {
        String pk = libPackages.get(i);
        if (pk == null || !done.add(pk)) continue;
        Path libRtxt = libRes.get(i).getParent().resolve("R.txt");
        Map<String, String> wanted = null;
        if (Files.exists(libRtxt)) {
          wanted = new HashMap<>();
          for (String[] s : readSymbols(libRtxt)) wanted.put(s[1] + " " + s[2], s[0]);
        }
        writeR(javaOut, pk, symbols, wanted);
      }
      System.out.println("[AndroidRes] R.java for " + done.size() + " packages in " + javaOut);
    }
  }

  /** R.txt lines: "int[] styleable Name { 0x.., 0x.. }" / "int type name 0x7f..": {javaType, type, name, value} */
  static List<String[]> readSymbols(Path rtxt) throws IOException {
    List<String[]> l = new ArrayList<>();
    for (String line : Files.readAllLines(rtxt)) {
      line = line.trim();
      if (line.isEmpty()) continue;
      String[] f = line.split(" ", 4);
      l.add(new String[] {f[0], f[1], f[2].replace(PLACEHOLDER, "android_"), f.length > 3 ? f[3] : ""});
    }
    return l;
  }

  static void writeR(Path out, String pk, List<String[]> symbols, Map<String, String> wanted) throws IOException {
    Map<String, List<String[]>> byType = new TreeMap<>();
    Set<String> have = new HashSet<>();
    // a module's own "<last part of its package>__name" (two modules' resources of one name): its R names it "name"
    String own = pk.substring(pk.lastIndexOf('.') + 1) + "__";
    Map<String, String> mine = new HashMap<>();
    for (String[] s : symbols) if (s[2].startsWith(own)) mine.put(s[1] + " " + s[2].substring(own.length()), s[3]);
    for (String[] s : symbols) {
      if (wanted != null && !wanted.containsKey(s[1] + " " + s[2])) continue;
      if (mine.containsKey(s[1] + " " + s[2])) s = new String[] {s[0], s[1], s[2], mine.get(s[1] + " " + s[2])};
      byType.computeIfAbsent(s[1], k -> new ArrayList<>()).add(s);
      have.add(s[1] + " " + s[2]);
    }
    int missing = 0;
    if (wanted != null) {
      // symbols of the library that this aapt run did not produce (e.g. only in values-v31): keep them linkable
      for (String w : new TreeSet<>(wanted.keySet())) {
        if (have.contains(w)) continue;
        String[] tn = w.split(" ", 2);
        boolean array = wanted.get(w).equals("int[]");
        byType.computeIfAbsent(tn[0], k -> new ArrayList<>()).add(new String[] {array ? "int[]" : "int", tn[0], tn[1], array ? "{ }" : "0"});
        missing++;
      }
    }
    StringBuilder sb = new StringBuilder();
    sb.append("/* Generated by scripts/AndroidRes.java from aapt's R.txt. Do not edit. */\n");
    sb.append("package ").append(pk).append(";\n\n");
    sb.append("public final class R {\n  private R() {}\n");
    String fin = nonConstantId ? "" : "final ";
    for (Map.Entry<String, List<String[]>> e : byType.entrySet()) {
      sb.append("  public static final class ").append(e.getKey()).append(" {\n    private ").append(e.getKey()).append("() {}\n");
      for (String[] s : e.getValue()) {
        if (s[0].equals("int[]")) sb.append("    public static final int[] ").append(s[2]).append(" = ").append(s[3]).append(";\n");
        else sb.append("    public static ").append(fin).append("int ").append(s[2]).append(" = ").append(s[3]).append(";\n");
      }
      sb.append("  }\n");
    }
    sb.append("}\n");
    Path dir = out.resolve(pk.replace('.', '/'));
    Files.createDirectories(dir);
    Files.writeString(dir.resolve("R.java"), sb.toString());
    if (missing > 0) System.out.println("[AndroidRes] " + pk + ": " + missing + " symbols of its R.txt are not in this build (set to 0)");
  }


  /** material (and other "higher" libraries) before appcompat/core so that their overrides win; otherwise by name. */
  static int libOrder(Path a, Path b) {
    return Integer.compare(rank(a), rank(b)) != 0 ? Integer.compare(rank(a), rank(b)) : a.getFileName().toString().compareTo(b.getFileName().toString());
  }
  static int rank(Path p) {
    String n = p.getFileName().toString();
    if (n.startsWith("com.google.android.material")) return 0;
    if (n.startsWith("androidx.appcompat")) return 2;
    if (n.startsWith("androidx.core")) return 3;
    return 1;
  }

  static List<Path> concat(List<Path> x, List<Path> y) { List<Path> l = new ArrayList<>(x); l.addAll(y); return l; }

  static boolean hasFiles(Path r) throws IOException {
    try (Stream<Path> s = Files.walk(r)) { return s.anyMatch(Files::isRegularFile); }
  }

  static String packageOf(Path manifestFile) throws IOException {
    Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifestFile));
    if (!m.find()) throw new IllegalStateException("no package= in " + manifestFile);
    return m.group(1);
  }

  static void loadFrameworkAttrs() throws Exception {
    Process p = new ProcessBuilder(aapt, "dump", "resources", framework).redirectErrorStream(true).start();
    Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/(\\S+):");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
      String line;
      while ((line = r.readLine()) != null) {
        Matcher m = spec.matcher(line);
        if (m.find()) frameworkAttrs.add(m.group(1));
      }
    }
    p.waitFor();
    if (frameworkAttrs.isEmpty()) throw new IllegalStateException("could not read attrs of " + framework);
  }

  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);

  static void collectMacros(Path res) throws IOException {
    try (Stream<Path> s = Files.walk(res)) {
      for (Path f : s.filter(x -> x.toString().endsWith(".xml") && x.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList())) {
        Matcher m = MACRO.matcher(Files.readString(f));
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
      }
    }
  }

  static final Pattern NEW_ID = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");

  static void copyRes(Path src, Path dst) throws IOException {
    // aapt1 does not see an "@+id/x" that comes later than "@id/x" in the same file: declare all of them up front
    TreeSet<String> ids = new TreeSet<>();
    try (Stream<Path> s = Files.walk(src)) {
      for (Path f : s.collect(Collectors.toList())) {
        Path t = dst.resolve(src.relativize(f).toString());
        if (Files.isDirectory(f)) { Files.createDirectories(t); continue; }
        if (f.toString().endsWith(".xml")) {
          String dir = f.getParent().getFileName().toString();
          String text = Files.readString(f);
          String out = rewrite(text, dir.startsWith("values"));
          if (!dir.startsWith("values")) { Matcher m = NEW_ID.matcher(out); while (m.find()) ids.add(m.group(1)); }
          Files.writeString(t, out);
        } else {
          Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
    if (!ids.isEmpty()) {
      Files.createDirectories(dst.resolve("values"));
      StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
      for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
      Files.writeString(dst.resolve("values/zz_aapt1_ids.xml"), sb.append("</resources>\n").toString());
    }
  }

  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>");
  static final Pattern ID_TAG = Pattern.compile("<id(\\s+name=\"[^\"]+\")\\s*/>");
  static final Pattern ANDROID_ATTR_DECL = Pattern.compile("<attr\\b([^>]*?)name=\"android:([A-Za-z0-9_]+)\"([^>]*?)(/>|>)");
  static final Pattern ANDROID_ITEM = Pattern.compile("<item\\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*?(/>|>.*?</item>)", Pattern.DOTALL);
  static final Pattern ANDROID_XML_ATTR = Pattern.compile("\\s+android:([A-Za-z0-9_]+)\\s*=\\s*\"[^\"]*\"");

  static String rewrite(String text, boolean values) {
    String out = text;
    if (values) out = MACRO.matcher(out).replaceAll("");
    // @macro/x -> value (macros may refer to macros)
    for (int i = 0; i < 5 && out.contains("@macro/"); i++) {
      out = MACRO_REF.matcher(out).replaceAll(mr -> {
        String v = macros.get(mr.group(1));
        if (v == null) throw new IllegalStateException("unknown macro " + mr.group(1));
        return Matcher.quoteReplacement(v);
      });
    }
    if (values) {
      out = ID_TAG.matcher(out).replaceAll("<item type=\"id\"$1/>");
      // aapt2 accepts <dimen>30%</dimen>, aapt1 only <item type="dimen">30%</item>
      out = FRACTION_DIMEN.matcher(out).replaceAll("<item name=\"$1\" type=\"dimen\">$2</item>");
      out = ANDROID_ATTR_DECL.matcher(out).replaceAll(m -> {
        if (!frameworkAttrs.contains(m.group(2))) {
          if (!m.group(4).equals("/>")) return Matcher.quoteReplacement(m.group(0));
          missingAndroidAttrs.add(m.group(2));
          return Matcher.quoteReplacement("<attr name=\"" + PLACEHOLDER + m.group(2) + "\"/>");
        }
        String before = m.group(1).replaceAll("format=\"[^\"]*\"", "");
        String after = m.group(3).replaceAll("format=\"[^\"]*\"", "");
        return Matcher.quoteReplacement("<attr" + before + "name=\"android:" + m.group(2) + "\"" + after + m.group(4));
      });
      out = ANDROID_ITEM.matcher(out).replaceAll(m -> frameworkAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group(0)) : "");
    } else {
      out = ANDROID_XML_ATTR.matcher(out).replaceAll(m -> frameworkAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group(0)) : "");
    }
    return out;
  }

  static void deleteRecursively(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
    }
  }
}
