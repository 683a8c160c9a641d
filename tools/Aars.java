// Build step run by maven-antrun in generate-sources: unpacks the aars of target/aar (jetifying the
// ones still on android.support), puts their classes into target/classes, runs Debian's aapt over
// the app's and the aars' resources (R into target/r, resources into target/app.ap_) and writes
// Robolectric's test_config.properties.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Turns every aar in target/aar into classes and resource inputs, then makes a single aapt run
 * produce both the R sources and the resource package that the Robolectric config points at.
 */
public class Aars {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    /**
     * Expects args[0] to be the project root. Each aar adds one -S directory and possibly one
     * extra package to cmd, which only runs once the loop is finished.
     */
    public static void main(String[] args) throws Exception {
        Path root = Paths.get(args[0]), target = root.resolve("target"), classes = target.resolve("classes");
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", root + "/src/main/AndroidManifest.xml", "-S", root + "/src/main/res"));
        // Holds a colon-separated package list that starts with the app's own package. Aar
        // packages are appended later so that aapt also writes an R class for each of them.
        StringBuilder pkgs = new StringBuilder("bookshelf.reader.app");
        List<Path> aars;
        // Sorting fixes the order of the -S arguments and of class extraction. When two jars hold
        // the same entry, the later one wins because unzip replaces existing files.
        try (Stream<Path> s = Files.list(target.resolve("aar"))) {
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            Path dir = target.resolve("aar").resolve(aar.getFileName().toString().replace(".aar", ""));
            if (needsJetifier(aar)) {
                Path out = target.resolve("jetified").resolve(aar.getFileName());
                Files.createDirectories(out.getParent());
                Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null)
                        .transform2(Set.of(new FileMapping(aar.toFile(), out.toFile())), true, false);
                // From here on, the jetified copy is unzipped instead of the original.
                aar = out;
            }
            unzip(aar, dir);
            // libs/ may hold further jars. The existence check below covers aars that have no
            // classes.jar.
            List<Path> jars = new ArrayList<>(List.of(dir.resolve("classes.jar")));
            if (Files.isDirectory(dir.resolve("libs"))) {
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                    s.forEach(jars::add);
                }
            }
            for (Path jar : jars) {
                if (Files.exists(jar)) unzip(jar, classes);
            }
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) {
                try (Stream<Path> s = Files.walk(res)) {
                    for (Path xml : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                        String text = Files.readString(xml);
                        // Changes every <id name= tag into the equivalent <item type="id" name=
                        // form. A file is rewritten only if its text actually changed.
                        String fixed = text.replaceAll("<id name=", "<item type=\"id\" name=");
                        if (!fixed.equals(text)) Files.writeString(xml, fixed);
                    }
                }
                cmd.addAll(List.of("-S", res.toString()));
            }
            Path rtxt = dir.resolve("R.txt");
            // Only aars with a non-empty R.txt contribute their manifest package, taken from the
            // first package="..." attribute. For example, package="x.y" appends ":x.y".
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
                if (m.find()) pkgs.append(':').append(m.group(1));
            }
        }
        // androidx.core uses android:lStar (API 31), which Debian's framework-res (API 29) lacks.
        Path stub = target.resolve("stub");
        Files.createDirectories(stub.resolve("res/values"));
        Files.writeString(stub.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>");
        Files.writeString(stub.resolve("res/values/attrs.xml"), "<resources><attr name=\"lStar\" format=\"float\"/>"
                + "<public type=\"attr\" name=\"lStar\" id=\"0x01010647\"/></resources>");
        // This apk must exist before the main run, which passes it to aapt with -I next to the
        // framework resources.
        run(List.of("aapt", "package", "-f", "-x", "-M", stub + "/AndroidManifest.xml", "-S", stub + "/res", "-F", target + "/stub.apk"));
        Files.createDirectories(target.resolve("r"));
        // -J puts the generated R sources in target/r, and -F writes the packaged resources to
        // target/app.ap_.
        cmd.addAll(List.of("-I", FRAMEWORK, "-I", target + "/stub.apk", "-J", target + "/r", "-F", target + "/app.ap_",
                "--extra-packages", pkgs.toString()));
        run(cmd);
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // These keys tell Robolectric where the manifest and resource apk are and which package
        // holds the R class.
        Files.writeString(config, "android_merged_manifest=" + root + "/src/main/AndroidManifest.xml\n"
                + "android_resource_apk=" + target + "/app.ap_\nandroid_custom_package=csbyx.yhsk.mkysa\n");
    }

    /**
     * Returns false when there is no classes.jar, or when the jar itself ships android/support/
     * classes. Otherwise it returns true only if some entry's bytes mention android/support/.
     * ISO_8859_1 maps every byte to one char, so the search cannot fail on bytes that are not
     * valid text.
     */
    static boolean needsJetifier(Path aar) throws IOException {
        boolean usesSupport = false;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            ZipEntry entry = zip.getEntry("classes.jar");
            if (entry == null) return false;
            try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(entry))) {
                for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
                    if (e.getName().startsWith("android/support/")) return false;
                    usesSupport |= new String(jar.readAllBytes(), StandardCharsets.ISO_8859_1).contains("android/support/");
                }
            }
        }
        return usesSupport;
    }

    /**
     * Skips directory entries, jar manifests and module-info classes. Merging many jars into one
     * directory would otherwise make these collide.
     */
    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String name = e.getName();
                if (e.isDirectory() || name.equals("META-INF/MANIFEST.MF") || name.endsWith("module-info.class")) continue;
                Path out = dir.resolve(name);
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * inheritIO sends aapt's output to the build log. A non-zero exit stops the build with the
     * full command line in the message.
     */
    static void run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd));
    }
}
