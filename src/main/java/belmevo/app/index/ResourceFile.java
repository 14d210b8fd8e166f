package belmevo.app.index;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the text file of a key class: assets/Resource/<folderName>/<fileName>.<language>.json.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ResourceFile {
    String fileName();

    String folderName();
}
