/*
 * Declares the key constants for the resource file named in the annotation, where the string
 * "_name" is reachable under two constant names.
 */
package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * 会员等级表
 * Reference ResGBisUserLevel
 * GlobalBisUserLevel
 */
@ResourceFile(fileName = "ResGBisUserLevel", folderName = "GlobalBisUserLevel")
public class GlobalBisUserLevelKeys extends ResourceKeyBase{
    public static final ResourceKeyBase name = new GlobalBisUserLevelKeys("_name");
    /**
     * Not a new key: it refers to the same instance as name, so levelNames == name holds.
     */
    public static final ResourceKeyBase levelNames = name;
    public GlobalBisUserLevelKeys(String key) {
        super(key);
    }
}
