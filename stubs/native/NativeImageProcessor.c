/*
 * Stand-in for the native image-filter library NativeImageProcessor (stubs/, see README).
 * EditorActivity loads it but calls nothing in it; its Android builds can't load on a desktop
 * JVM, so the build compiles this empty library for the host.
 */
