import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android step of the Maven build, run as a single-file Java program (java build/AndroidResources.java ...)
 * by exec-maven-plugin in generate-sources. No Android SDK: Debian's aapt (v10) and framework-res.apk (API 29).
 *
 *  1. unzips every AAR that maven-dependency-plugin copied to aarFiles/ into aarDir/NAME/, and rewrites the
 *     AAPT2-only constructs of its res/ that aapt 10 rejects (sanitizeValues)
 *  2. unzips each AAR's classes.jar and libs/*.jar into classesDir (target/classes), which heads the compile and
 *     test class paths, so javac, kotlinc and Robolectric see the AAR classes
 *  3. builds target/framework-ext/framework-ext.apk: the framework attributes newer than API 29 (android:lStar...)
 *     under their real ids, taken from android-all's android.R$attr (frameworkExtension)
 *  4. runs aapt once over the app's res/ (first, so it wins) and every AAR's res/ (as overlays): the app's R.java
 *     and the resource APK; then one small R per AAR manifest package, inheriting the app's ids (libraryRClasses)
 *  0. copies src/main/java into srcOut, less the files listed in build/excluded.txt (first-commit files that do
 *     not compile yet, if any): srcOut is the source root of kotlinc and javac
 *  5. writes com/android/tools/test_config.properties, which Robolectric 4.18.1 reads from the test class path
 *     (android_merged_manifest, android_resource_apk, android_custom_package)
 *
 * Arguments are key=value pairs; see main.
 */
public class AndroidResources {
  public static void main(String[] args) throws Exception {
    Map<String, String> a = new HashMap<>();
    for (String s : args) {
      int i = s.indexOf('=');
      a.put(s.substring(0, i), s.substring(i + 1));
    }
    Path aarFiles = Paths.get(a.get("aarFiles"));
    Path aarDir = Paths.get(a.get("aarDir"));
    Path classesDir = Paths.get(a.get("classesDir"));
    Path manifest = Paths.get(a.get("manifest"));
    Path appRes = Paths.get(a.get("res"));
    Path genDir = Paths.get(a.get("genDir"));
    Path apk = Paths.get(a.get("apk"));
    Path testConfig = Paths.get(a.get("testConfig"));
    String aapt = a.getOrDefault("aapt", "aapt");
    String framework = a.get("framework");
    String appPackage = a.get("appPackage");
    if (a.containsKey("srcOut")) copySources(Paths.get(a.get("src")), Paths.get(a.get("srcOut")), Paths.get(a.get("excluded")));

    List<Path> aars;
    try (Stream<Path> s = Files.list(aarFiles)) {
      aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
    }
    List<String> resArgs = new ArrayList<>();
    Set<String> packages = new TreeSet<>();
    Pattern pkg = Pattern.compile("<manifest[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL);
    Files.createDirectories(classesDir);
    for (Path aar : aars) {
      String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
      Path out = aarDir.resolve(name);
      Path stamp = out.resolve(".unpacked");
      if (!Files.exists(stamp) || Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) < 0) {
        unzip(aar, out);
        sanitizeValues(out.resolve("res"));
        Files.write(stamp, new byte[0]);
      }
      Path classesJar = out.resolve("classes.jar");
      if (Files.exists(classesJar)) unzip(classesJar, classesDir);
      Path libs = out.resolve("libs");
      if (Files.isDirectory(libs)) {
        try (Stream<Path> s = Files.list(libs)) {
          for (Path j : s.filter(p -> p.toString().endsWith(".jar")).sorted().collect(Collectors.toList())) unzip(j, classesDir);
        }
      }
      Path res = out.resolve("res");
      if (Files.isDirectory(res)) {
        resArgs.add("-S");
        resArgs.add(res.toString());
      }
      Path m = out.resolve("AndroidManifest.xml");
      if (Files.exists(m)) {
        Matcher mm = pkg.matcher(new String(Files.readAllBytes(m), "UTF-8"));
        if (mm.find() && !mm.group(1).equals(appPackage)) packages.add(mm.group(1));
      }
    }

    Files.createDirectories(genDir);
    Files.createDirectories(apk.getParent());
    List<String> cmd = new ArrayList<>(Arrays.asList(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(), "-I", framework, "-J", genDir.toString(), "-F", apk.toString()));
    if (a.containsKey("androidAll")) {
      Path ext = frameworkExtension(aapt, framework, Paths.get(a.get("androidAll")), apk.getParent().resolve("framework-ext"));
      if (ext != null) {
        cmd.add("-I");
        cmd.add(ext.toString());
      }
    }
    if (Files.isDirectory(appRes)) {
      cmd.add("-S");
      cmd.add(appRes.toString());
    }
    cmd.addAll(resArgs);
    Path assets = manifest.getParent().resolve("assets");
    if (Files.isDirectory(assets)) {
      cmd.add("-A");
      cmd.add(assets.toString());
    }
    // no --extra-packages: that writes the whole R.java again for every library (2.6 MB each here, 30 s of javac);
    // libraryRClasses below writes small R classes that inherit the app's fields instead
    System.out.println("[android-resources] " + aars.size() + " AARs, " + resArgs.size() / 2 + " res folders, "
        + packages.size() + " library R packages");
    int rc = run(cmd);
    if (rc != 0) {
      System.err.println("aapt failed (" + rc + "): " + String.join(" ", cmd));
      System.exit(rc);
    }

    // the app's own modules that use R without importing the app's (uikit's files)
    if (a.containsKey("moduleRPackages")) packages.addAll(Arrays.asList(a.get("moduleRPackages").split(",")));
    libraryRClasses(genDir, appPackage, packages);

    Files.createDirectories(testConfig.getParent());
    Properties props = new Properties();
    props.setProperty("android_merged_manifest", manifest.toAbsolutePath().toString());
    props.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
    props.setProperty("android_custom_package", appPackage);
    try (OutputStream o = Files.newOutputStream(testConfig)) {
      props.store(o, "written by build/AndroidResources.java");
    }
  }

  /** Mirrors src into out, less each path (relative to src) that the excluded list names; '#' starts a comment. */
  static void copySources(Path src, Path out, Path excludedList) throws IOException {
    Set<String> excluded = new HashSet<>();
    if (Files.exists(excludedList)) {
      for (String line : Files.readAllLines(excludedList)) {
        String s = line.replaceAll("#.*", "").trim();
        if (!s.isEmpty()) excluded.add(s);
      }
    }
    if (Files.isDirectory(out)) deleteTree(out);
    List<Path> files;
    try (Stream<Path> s = Files.walk(src)) {
      files = s.filter(Files::isRegularFile).collect(Collectors.toList());
    }
    int copied = 0;
    for (Path f : files) {
      String rel = src.relativize(f).toString().replace(File.separatorChar, '/');
      if (excluded.contains(rel)) continue;
      Path t = out.resolve(rel);
      Files.createDirectories(t.getParent());
      Files.copy(f, t, StandardCopyOption.COPY_ATTRIBUTES);
      copied++;
    }
    System.out.println("[android-resources] sources: " + copied + " copied, " + excluded.size() + " excluded");
  }

  // aapt 10 reads the res/ that AAPT2-era libraries ship after these rewrites, each of which keeps the meaning
  // (but for the dropped -v30+ folders, which a compileSdk-29 build would not use either)
  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
  static final Pattern ANDROID_ATTR_WITH_FORMAT = Pattern.compile(
      "<attr\\s+(?:format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"|name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\")\\s*/>");

  static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");

  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  static final Pattern API_QUALIFIER = Pattern.compile("-v(\\d+)(-|$)");

  static void sanitizeValues(Path res) throws IOException {
    if (!Files.isDirectory(res)) return;
    // folders for API 30 and up (values-v31, ...) name framework resources that API 29's framework-res lacks:
    // drop them, as a compileSdk-29 build would never see them
    try (Stream<Path> s = Files.list(res)) {
      for (Path d : s.collect(Collectors.toList())) {
        Matcher q = API_QUALIFIER.matcher(d.getFileName().toString());
        if (q.find() && Integer.parseInt(q.group(1)) > 29) deleteTree(d);
      }
    }
    List<Path> files;
    try (Stream<Path> s = Files.walk(res)) {
      files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
    }
    // <macro name="m">?attr/colorPrimary</macro> (AAPT2 only): expand every @macro/m in place, drop the macros
    Map<String, String> macros = new HashMap<>();
    for (Path f : files) {
      if (!f.getParent().getFileName().toString().startsWith("values")) continue;
      String x = new String(Files.readAllBytes(f), "UTF-8");
      Matcher m = MACRO.matcher(x);
      if (!m.find()) continue;
      m.reset();
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
      Files.write(f, MACRO.matcher(x).replaceAll("").getBytes("UTF-8"));
    }
    for (Path f : files) {
      String x = new String(Files.readAllBytes(f), "UTF-8");
      if (!macros.isEmpty() && x.contains("@macro/")) {
        for (int pass = 0; pass < 5 && x.contains("@macro/"); pass++) {
          Matcher m = MACRO_REF.matcher(x);
          StringBuffer sb = new StringBuffer();
          while (m.find()) {
            String body = macros.get(m.group(1));
            m.appendReplacement(sb, Matcher.quoteReplacement(body != null ? body : m.group()));
          }
          m.appendTail(sb);
          x = sb.toString();
        }
        Files.write(f, x.getBytes("UTF-8"));
      }
      if (!f.getParent().getFileName().toString().startsWith("values")) {
        // layouts may name an id before the line that creates it (AAPT2 allows it, aapt 10 does not): "@+id/x"
        // means the same id and creates it if need be
        String y = x.replace("=\"@id/", "=\"@+id/");
        if (!y.equals(x)) Files.write(f, y.getBytes("UTF-8"));
        continue;
      }
      // <id name="x"/> (AAPT2 only) -> <item type="id" name="x"/>
      String y = ID_TAG.matcher(x).replaceAll("<item type=\"id\" name=\"$1\"/>");
      // <attr format="dimension" name="android:translationX"/> in a declare-styleable: aapt 10 takes the format as
      // a second definition of a framework attribute; the framework already gives it one
      Matcher m = ANDROID_ATTR_WITH_FORMAT.matcher(y);
      StringBuffer sb = new StringBuffer();
      while (m.find()) {
        m.appendReplacement(sb, "<attr name=\"" + (m.group(1) != null ? m.group(1) : m.group(2)) + "\"/>");
      }
      m.appendTail(sb);
      y = sb.toString();
      // <dimen name="x">30%</dimen>: aapt 10 takes no fraction in a dimen tag, but does in an item of type dimen
      y = FRACTION_DIMEN.matcher(y).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
      if (!y.equals(x)) Files.write(f, y.getBytes("UTF-8"));
    }
  }

  /**
   * Makes the nested classes of the app's R (attr, id, styleable, ...) non-final and writes, for each library
   * package, an R whose nested classes extend them. Library bytecode's getstatic androidx/core/R$attr.alpha then
   * resolves to the inherited field (JVMS 5.4.3.2), as it would to androidx.core.R's own field in an AGP build.
   */
  static void libraryRClasses(Path genDir, String appPackage, Set<String> packages) throws IOException {
    Path appR = genDir.resolve(appPackage.replace('.', '/')).resolve("R.java");
    String r = new String(Files.readAllBytes(appR), "UTF-8");
    r = r.replace("public static final class ", "public static class ");
    Files.write(appR, r.getBytes("UTF-8"));
    List<String> nested = new ArrayList<>();
    Matcher m = Pattern.compile("public static class (\\w+) \\{").matcher(r);
    while (m.find()) nested.add(m.group(1));
    for (String pkg : packages) {
      StringBuilder s = new StringBuilder("/* written by build/AndroidResources.java: the app's resource ids, inherited */\n");
      s.append("package ").append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
      for (String n : nested) {
        s.append("  public static class ").append(n).append(" extends ").append(appPackage).append(".R.").append(n)
            .append(" {}\n");
      }
      s.append("}\n");
      Path out = genDir.resolve(pkg.replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.write(out, s.toString().getBytes("UTF-8"));
    }
  }

  /** Runs a command, passing on its output but for aapt's ResTable warnings about the framework extension. */
  static int run(List<String> cmd) throws IOException, InterruptedException {
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), "UTF-8"))) {
      for (String line; (line = r.readLine()) != null; ) {
        if (!line.contains("ResourceType W")) System.out.println(line);
      }
    }
    return p.waitFor();
  }

  /**
   * framework-res.apk is API 29; newer libraries name newer framework attributes (android:lStar, API 31). Builds
   * a second include, package "android" (id 0x01), that defines each public attribute android-all's android.R.attr
   * has and framework-res lacks, under its real id, so aapt links such references to the ids the runtime uses.
   */
  static Path frameworkExtension(String aapt, String framework, Path androidAll, Path dir) throws Exception {
    Set<String> known = new HashSet<>();
    Process dump = new ProcessBuilder(aapt, "dump", "resources", framework).redirectErrorStream(true).start();
    Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/(\\S+):");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(dump.getInputStream(), "UTF-8"))) {
      for (String line; (line = r.readLine()) != null; ) {
        Matcher m = spec.matcher(line);
        if (m.find()) known.add(m.group(1));
      }
    }
    if (dump.waitFor() != 0 || known.isEmpty()) throw new IOException("aapt dump resources " + framework + " failed");
    Map<String, Integer> missing = new TreeMap<>();
    try (java.net.URLClassLoader cl = new java.net.URLClassLoader(new java.net.URL[] {androidAll.toUri().toURL()}, null)) {
      for (java.lang.reflect.Field f : Class.forName("android.R$attr", false, cl).getFields()) {
        // only ids in the attr type 0x0101xxxx; attrs finalized in staging types (0x01b7xxxx, API 34+) are left out
        if (f.getType() == int.class && !known.contains(f.getName()) && (f.getInt(null) >>> 16) == 0x0101) {
          missing.put(f.getName(), f.getInt(null));
        }
      }
    }
    if (missing.isEmpty()) return null;
    Files.createDirectories(dir.resolve("res/values"));
    Files.write(dir.resolve("AndroidManifest.xml"),
        "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n".getBytes("UTF-8"));
    StringBuilder x = new StringBuilder("<resources>\n");
    for (Map.Entry<String, Integer> e : missing.entrySet()) {
      x.append("  <attr name=\"").append(e.getKey()).append("\"/>\n");
      x.append("  <public type=\"attr\" name=\"").append(e.getKey()).append("\" id=\"0x")
          .append(Integer.toHexString(e.getValue())).append("\"/>\n");
    }
    Files.write(dir.resolve("res/values/attrs.xml"), x.append("</resources>\n").toString().getBytes("UTF-8"));
    Path out = dir.resolve("framework-ext.apk");
    int rc = run(Arrays.asList(aapt, "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
        "-S", dir.resolve("res").toString(), "-F", out.toString()));
    if (rc != 0) throw new IOException("building " + out + " failed");
    System.out.println("[android-resources] framework extension: " + missing.size() + " attributes newer than framework-res");
    return out;
  }

  static void deleteTree(Path d) throws IOException {
    try (Stream<Path> s = Files.walk(d)) {
      for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
    }
  }

  static void unzip(Path zip, Path dest) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        if (e.getName().equalsIgnoreCase("META-INF/MANIFEST.MF")) continue;
        Path t = dest.resolve(e.getName()).normalize();
        if (!t.startsWith(dest)) throw new IOException("bad entry " + e.getName() + " in " + zip);
        if (e.isDirectory()) {
          Files.createDirectories(t);
        } else {
          Files.createDirectories(t.getParent());
          Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
  }
}
