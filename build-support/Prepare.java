import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The build's own helper, run by Maven in generate-sources (java build-support/Prepare.java BASEDIR TARGET):
 * stages the sources (src/main/java and stubs/java minus build-support/excluded.txt), unpacks the AARs
 * that dependency:build-classpath listed, and runs Debian's aapt over the app's and the AARs' resources
 * to make R and the resource apk that Robolectric loads.
 */
public class Prepare {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]);
        target = Paths.get(args[1]);
        stageSources();
        List<Path> main = aarList("aars-main.txt"), all = aarList("aars-all.txt");
        List<Path> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        for (Path aar : all) {
            Path dir = unpack(aar, main.contains(aar) ? target.resolve("classes") : target.resolve("test-classes"));
            Path res = dir.resolve("res");
            if (Files.isDirectory(res) && hasFiles(res)) {
                resDirs.add(stageLibraryRes(res, target.resolve("aar-res").resolve(dir.getFileName())));
            }
            Path rtxt = dir.resolve("R.txt");
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) packages.add(manifestPackage(dir.resolve("AndroidManifest.xml")));
        }
        runAapt(resDirs, packages);
    }

    static void stageSources() throws IOException {
        Path staged = target.resolve("staged-src");
        deleteTree(staged);
        Set<String> excluded = new HashSet<>();
        Path list = base.resolve("build-support/excluded.txt");
        if (Files.exists(list)) {
            for (String line : Files.readAllLines(list)) {
                line = line.trim();
                if (!line.isEmpty() && !line.startsWith("#")) excluded.add(line);
            }
        }
        for (String root : new String[]{"src/main/java", "stubs/java"}) {
            Path from = base.resolve(root);
            if (!Files.isDirectory(from)) continue;
            try (Stream<Path> files = Files.walk(from)) {
                for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                    String rel = from.relativize(f).toString().replace('\\', '/');
                    if (excluded.contains(root + "/" + rel)) continue;
                    Path to = staged.resolve(rel);
                    Files.createDirectories(to.getParent());
                    Files.copy(f, to, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static List<Path> aarList(String name) throws IOException {
        Path f = target.resolve(name);
        if (!Files.exists(f)) return List.of();
        String text = Files.readString(f).trim();
        if (text.isEmpty()) return List.of();
        return Arrays.stream(text.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
    }

    /** Unzips an AAR once and copies its classes (without the library's R classes) into classesDir. */
    static Path unpack(Path aar, Path classesDir) throws IOException {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = target.resolve("aar").resolve(name);
        Path done = dir.resolve(".done-" + classesDir.getFileName());
        if (Files.exists(done)) return dir;
        deleteTree(dir);
        unzip(Files.newInputStream(aar), dir, n -> true);
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        Path libs = dir.resolve("libs");
        if (Files.isDirectory(libs)) {
            try (Stream<Path> s = Files.list(libs)) {
                s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
            }
        }
        Pattern rClass = Pattern.compile("(^|/)R(\\$[^/]*)?\\.class$");
        for (Path jar : jars) {
            // Kotlin finds a library's top-level functions (e.g. by viewModels()) through its .kotlin_module.
            unzip(Files.newInputStream(jar), classesDir, n -> n.endsWith(".class") && !rClass.matcher(n).find()
                    && !n.startsWith("META-INF/") || n.startsWith("META-INF/") && n.endsWith(".kotlin_module"));
        }
        Files.createFile(done);
        return dir;
    }

    static void unzip(InputStream in, Path to, java.util.function.Predicate<String> keep) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(new BufferedInputStream(in))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.isDirectory() || !keep.test(e.getName())) continue;
                Path out = to.resolve(e.getName()).normalize();
                if (!out.startsWith(to)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Copies a library's res, rewriting the aapt2-only syntax of its values losslessly for aapt 1. */
    static Path stageLibraryRes(Path res, Path to) throws IOException {
        Path stamp = to.resolveSibling(to.getFileName() + ".done");
        if (Files.exists(stamp)) return to;
        deleteTree(to);
        copyTree(res, to, (rel, text) -> {
            if (!rel.startsWith("values")) return text;
            text = text.replaceAll("<id ([^>]*?)/>", "<item type=\"id\" $1/>");
            Matcher m = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>").matcher(text);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                String block = m.group().replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]*\")", "<attr $1")
                        .replaceAll("(<attr name=\"android:[^\"]*\")\\s+format=\"[^\"]*\"", "$1");
                m.appendReplacement(sb, Matcher.quoteReplacement(block));
            }
            m.appendTail(sb);
            return sb.toString();
        });
        Files.createFile(stamp);
        return to;
    }

    static String manifestPackage(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) throw new IOException("no package in " + manifest);
        return m.group(1);
    }

    static void runAapt(List<Path> libRes, Set<String> packages) throws Exception {
        if (!Files.exists(Paths.get("/usr/bin/aapt")) || !Files.exists(Paths.get(FRAMEWORK))) {
            throw new IllegalStateException("Debian's aapt and android-framework-res are needed: "
                    + "apt-get install aapt android-framework-res (.ci/run installs them)");
        }
        // The app's res: navigation graphs go in as xml (aapt 1 has no navigation type).
        Path appRes = target.resolve("app-res");
        deleteTree(appRes);
        List<String> navigation = new ArrayList<>();
        Path src = base.resolve("src/main/res");
        if (Files.isDirectory(src)) {
            copyTree(src, appRes, (rel, text) -> text.replace("@navigation/", "@xml/"));
            Path nav = appRes.resolve("navigation");
            if (Files.isDirectory(nav)) {
                Files.createDirectories(appRes.resolve("xml"));
                try (Stream<Path> s = Files.list(nav)) {
                    for (Path p : (Iterable<Path>) s::iterator) {
                        navigation.add(p.getFileName().toString().replaceAll("\\.xml$", ""));
                        Files.move(p, appRes.resolve("xml").resolve(p.getFileName()), StandardCopyOption.REPLACE_EXISTING);
                    }
                }
                Files.delete(nav);
            }
        }
        // Every @+id of the app and the libraries, declared up front so that forward references link.
        Set<String> ids = new TreeSet<>();
        Pattern plusId = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
        List<Path> scan = new ArrayList<>(libRes);
        scan.add(0, appRes);
        for (Path dir : scan) {
            try (Stream<Path> s = Files.walk(dir)) {
                for (Path p : (Iterable<Path>) s.filter(f -> f.toString().endsWith(".xml"))::iterator) {
                    Matcher m = plusId.matcher(Files.readString(p, StandardCharsets.UTF_8));
                    while (m.find()) ids.add(m.group(1));
                }
            }
        }
        Path idRes = target.resolve("id-res");
        deleteTree(idRes);
        Files.createDirectories(idRes.resolve("values"));
        StringBuilder idXml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) idXml.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.writeString(idRes.resolve("values/ids.xml"), idXml.append("</resources>\n"));

        Path rDir = target.resolve("generated-sources/r");
        deleteTree(rDir);
        Files.createDirectories(rDir);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK));
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        if (Files.isDirectory(appRes)) cmd.addAll(List.of("-S", appRes.toString()));
        cmd.addAll(List.of("-S", idRes.toString()));
        for (Path p : libRes) cmd.addAll(List.of("-S", p.toString()));
        if (!packages.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
        cmd.addAll(List.of("-J", rDir.toString(), "-F", target.resolve("resources.ap_").toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        if (!navigation.isEmpty()) {
            String appPackage = manifestPackage(base.resolve("src/main/AndroidManifest.xml"));
            Path r = rDir.resolve(appPackage.replace('.', '/')).resolve("R.java");
            String text = Files.readString(r);
            StringBuilder nav = new StringBuilder("    public static final class navigation {\n");
            for (String n : navigation) nav.append("        public static final int ").append(n).append(" = xml.").append(n).append(";\n");
            nav.append("    }\n}\n");
            Files.writeString(r, text.substring(0, text.lastIndexOf('}')) + nav);
        }
    }

    interface Rewrite { String apply(String rel, String text); }

    static void copyTree(Path from, Path to, Rewrite rewrite) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                String rel = from.relativize(f).toString().replace('\\', '/');
                Path out = to.resolve(rel);
                Files.createDirectories(out.getParent());
                if (rel.endsWith(".xml")) {
                    Files.writeString(out, rewrite.apply(rel, Files.readString(f, StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
                } else {
                    Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.anyMatch(Files::isRegularFile);
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
        }
    }
}
