// Stand-in for the mz ad SDK's network core parsed-answer marker (lib.ads.core.net.data.ParsedData), which the tree lacks.
package lib.ads.core.net.data;

public interface ParsedData {
}
