package top.zibin.luban;

/**
 * Stand-in for Luban's CompressionPredicate: decides whether a loaded path gets compressed
 * (paths it rejects are handed back unchanged).
 */
public interface CompressionPredicate {

    boolean apply(String path);
}
