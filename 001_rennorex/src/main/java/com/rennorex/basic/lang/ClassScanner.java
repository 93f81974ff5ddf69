/*
 * Finds classes for a package by turning its dotted name into a resource path and asking the
 * context class loader for every place that path exists. getClasses sends folder URLs to scanDir
 * and jar URLs to scanJar, ignoring any other protocol. Both scanners feed class names into add,
 * which loads each one and puts it into one shared insertion-ordered set, so a class seen twice is
 * kept once.
 */
package com.rennorex.basic.lang;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Finds the classes of a package on the class path, in folders and in jars.
 */
public class ClassScanner {

    /**
     * The loader is taken when the scanner is created, so that thread's context loader is used
     * both to find resources and to load classes, whichever thread later calls getClasses.
     */
    private final ClassLoader loader = Thread.currentThread().getContextClassLoader();

    /**
     * The classes of packageName, nested classes included, and those of its sub-packages when
     * recursive is true. A class that fails to load is skipped.
     */
    public Set<Class<?>> getClasses(String packageName, boolean recursive) {
        Set<Class<?>> classes = new LinkedHashSet<>();
        String path = packageName.replace('.', '/');
        try {
            Enumeration<URL> urls = loader.getResources(path);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    // url.getFile is percent-encoded, so a folder with a space would read "%20";
                    // decoding gives the real path.
                    File dir = new File(URLDecoder.decode(url.getFile(), StandardCharsets.UTF_8));
                    scanDir(dir, packageName, recursive, classes);
                } else if ("jar".equals(url.getProtocol())) {
                    // The jar is closed by try-with-resources when its scan ends.
                    try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
                        scanJar(jar, path, recursive, classes);
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return classes;
    }

    private void scanDir(File dir, String packageName, boolean recursive, Set<Class<?>> classes) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                if (recursive) {
                    // The sub-package name is built from the folder name, e.g. "a.b" plus folder
                    // "c" gives "a.b.c".
                    scanDir(f, packageName + "." + f.getName(), true, classes);
                }
            } else if (f.getName().endsWith(".class")) {
                // Six characters are cut for ".class", so "Foo$Bar.class" in "a.b" becomes
                // "a.b.Foo$Bar", and nested classes are included.
                add(packageName + "." + f.getName().substring(0, f.getName().length() - 6), classes);
            }
        }
    }

    private void scanJar(JarFile jar, String path, boolean recursive, Set<Class<?>> classes) {
        Enumeration<JarEntry> entries = jar.entries();
        while (entries.hasMoreElements()) {
            String name = entries.nextElement().getName();
            // Matching on path plus "/" keeps package "a/b" from also taking entries under "a/bc".
            if (!name.endsWith(".class") || !name.startsWith(path + "/")) {
                continue;
            }
            String rest = name.substring(path.length() + 1);
            // Without recursion, a slash after the package prefix means the entry lies in a
            // sub-package.
            if (!recursive && rest.contains("/")) {
                continue;
            }
            add(name.substring(0, name.length() - 6).replace('/', '.'), classes);
        }
    }

    private void add(String className, Set<Class<?>> classes) {
        try {
            // Passing false leaves static initializers unrun, and catching Throwable also skips
            // linkage errors such as NoClassDefFoundError.
            classes.add(Class.forName(className, false, loader));
        } catch (Throwable e) {
            // not loadable here: skipped
        }
    }
}
