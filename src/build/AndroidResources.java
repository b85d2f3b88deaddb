/*
 * Prepares Android resources and library classes for JVM tests. Each AAR under target/aar/main
 * gives its jars to target/classes and its res files, with values XML patched, to
 * target/aar-res/<aar>/res. AARs with extracted res files and a non-empty R.txt also add an -S
 * overlay and their manifest package to a single aapt command. AARs found only under
 * target/aar/test give just their jars to target/test-classes. The properties file is written only
 * after aapt exits with 0.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step run by exec-maven-plugin: puts the classes of the AAR dependencies on the class path,
 * links the app's and the libraries' resources with aapt into R.java and target/resources.ap_, and
 * writes the config that tells Robolectric where they are.
 * Arguments: the project's base directory and framework-res.apk.
 */
public class AndroidResources {
    static final String PACKAGE = "com.dravatra.photobackground.automatic.changer";

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]), target = base.resolve("target");
        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
        Path libRes = target.resolve("aar-res"), gen = target.resolve("generated-sources/aapt");
        // -J receives R.java and -F the linked package; library -S folders are appended after the
        // app's own.
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", args[1],
                "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
                "-S", base.resolve("src/main/res").toString()));
        // The TreeSet keeps the --extra-packages list sorted and free of duplicates. mainAars
        // holds AAR file names so the test loop can skip AARs already unpacked.
        Set<String> packages = new TreeSet<>(), mainAars = new HashSet<>();
        for (Path aar : list(target.resolve("aar/main"))) {
            mainAars.add(aar.getFileName().toString());
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                Path res = libRes.resolve(aar.getFileName().toString()).resolve("res");
                for (ZipEntry entry : Collections.list(zip.entries())) {
                    String name = entry.getName();
                    if (isJar(name)) {
                        unpackJar(zip.getInputStream(entry), classes);
                    } else if (name.startsWith("res/") && !entry.isDirectory()) {
                        // substring(4) drops "res/", so res/values/values.xml goes to
                        // aar-res/<aar>/res/values/values.xml.
                        Path out = res.resolve(name.substring(4));
                        Files.createDirectories(out.getParent());
                        byte[] bytes = zip.getInputStream(entry).readAllBytes();
                        if (name.startsWith("res/values") && name.endsWith(".xml")) {
                            bytes = patchValues(new String(bytes, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                        }
                        Files.write(out, bytes);
                    }
                }
                ZipEntry rTxt = zip.getEntry("R.txt");
                // ZipEntry reports -1 for an unknown size, which also passes the non-empty check.
                if (Files.isDirectory(res) && rTxt != null && rTxt.getSize() != 0) {
                    command.add("-S");
                    command.add(res.toString());
                    String manifest = new String(zip.getInputStream(zip.getEntry("AndroidManifest.xml")).readAllBytes(), StandardCharsets.UTF_8);
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                    if (m.find()) {
                        packages.add(m.group(1));
                    }
                }
            }
        }
        for (Path aar : list(target.resolve("aar/test"))) {
            // An AAR in both folders is unpacked only once, into target/classes.
            if (!mainAars.contains(aar.getFileName().toString())) {
                try (ZipFile zip = new ZipFile(aar.toFile())) {
                    for (ZipEntry entry : Collections.list(zip.entries())) {
                        if (isJar(entry.getName())) {
                            unpackJar(zip.getInputStream(entry), testClasses);
                        }
                    }
                }
            }
        }
        // The -J folder must exist before aapt writes R.java into it.
        Files.createDirectories(gen);
        command.add("--extra-packages");
        // For example, packages {a.b, c.d} become "a.b:c.d".
        command.add(String.join(":", packages));
        Process aapt = new ProcessBuilder(command).inheritIO().start();
        // A non-zero exit stops the build before the config is written.
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml")
                + "\nandroid_resource_apk=" + target.resolve("resources.ap_")
                + "\nandroid_custom_package=" + PACKAGE + "\n");
    }

    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) {
            return List.of();
        }
        try (var files = Files.list(dir)) {
            // Sorting keeps the order of AARs, and so of the -S overlays, the same between runs.
            return files.filter(p -> p.toString().endsWith(".aar")).sorted().toList();
        }
    }

    static boolean isJar(String name) {
        // True for the root classes.jar and for any .jar under libs/, such as libs/x.jar. A
        // classes.jar inside another folder is not matched.
        return name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"));
    }

    static void unpackJar(InputStream in, Path dir) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry entry; (entry = jar.getNextEntry()) != null; ) {
            String name = entry.getName();
            // Directories are skipped because parent folders are created on demand.
            // module-info.class and multi-release entries are left out.
            if (entry.isDirectory() || name.endsWith("module-info.class") || name.startsWith("META-INF/versions/")) {
                continue;
            }
            Path out = dir.resolve(name);
            Files.createDirectories(out.getParent());
            // Each copy reads only the current entry. REPLACE_EXISTING lets a later jar overwrite
            // a class of the same name and lets the step run again.
            Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Rewrites what aapt v1 cannot read in newer library values files. */
    static String patchValues(String xml) {
        // The inserted float declaration of android_lStar keeps the resources tag's own attributes
        // through $1.
        if (xml.contains("<attr name=\"android:lStar\"")) {
            xml = xml.replaceFirst("<resources([^>]*)>", "<resources$1><attr name=\"android_lStar\" format=\"float\"/>");
        }
        // Trace: <attr format="float" name="android:lStar"/> loses its format, then becomes <attr
        // name="android_lStar"/>. <id name="x"/> becomes <item type="id" name="x"/>. A format
        // written after name is kept.
        return xml.replaceAll("<id name=", "<item type=\"id\" name=")
                .replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:")
                .replace("android:lStar", "android_lStar");
    }
}
