// Stand-in for the ENOVIA server API: marks a program allowed to unlock the schema.
package matrix.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AllowedToUnlockSchema {
}
