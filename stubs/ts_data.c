/* Stand-in for the native library ts_data, which TsAuthentication loads. No Java code declares a
 * native method, so it is empty; the build compiles it into target/libts_data.so. */
