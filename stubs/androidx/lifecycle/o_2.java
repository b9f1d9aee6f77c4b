/* Stand-in (stubs/): the obfuscated lifecycle observer type that i_2 takes. */
package androidx.lifecycle;

public interface o_2 {
}
