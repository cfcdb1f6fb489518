/*
 * Counts the values a Compose PreviewParameterProvider yields by walking its whole sequence;
 * countAll only forwards to count.
 */
package preview;

import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

import kotlin.sequences.SequencesKt;

public final class PreviewCounter<T> {

    public static int count(PreviewParameterProvider provider) {
        return SequencesKt.count(provider.getValues());
    }

    public static int countAll(PreviewParameterProvider<?> provider) {
        return PreviewCounter.count(provider);
    }
}
