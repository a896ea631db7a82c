/*
 * Composite transformer that applies each transformer to the same page in list order, so later
 * transformers can override properties set by earlier ones.
 */
package transform;

import android.view.View;

import java.util.List;

public class TransformerChain implements ViewTransformer {
    private List<ViewTransformer> transformers;

    public TransformerChain(List<ViewTransformer> transformers) {
        this.transformers = transformers;
    }

    @Override
    public void transformPage(float position, View view) {
        for (ViewTransformer transformer: transformers) {
            transformer.transformPage(position, view);
        }
    }
}
