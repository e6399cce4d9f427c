/*
 * Builds the toggle view from an attribute set that holds a title array and a text size. It then
 * checks that a tap on an option reports that option's index, and that with no values given the
 * value reads as the tapped title. It also checks that setValue takes a title, and that the main
 * button and the options both use the declared size.
 */
package apps.midriva.user.app.module.ui.views;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import apps.midriva.user.R;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class CustomToggleTest {

    @Test
    public void titlesWithoutValuesGiveTheTappedIndexAndTheDeclaredTextSize() {
        Context context = RuntimeEnvironment.getApplication();
        CustomToggle toggle = new CustomToggle(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.toggle_titles, "@array/profile_title")
                .addAttribute(R.attr.toggle_text_size, "12sp").build());
        String[] titles = context.getResources().getStringArray(R.array.profile_title);
        List<Integer> indexes = new ArrayList<>();
        // The listener records each index it receives and ignores the value.
        toggle.addToggleChangeListener((index, value) -> indexes.add(index));
        ViewGroup options = toggle.findViewById(R.id.layout_toggle);

        options.getChildAt(1).performClick();
        assertEquals(List.of(1), indexes);
        assertEquals(titles[1], toggle.getValue());
        toggle.setValue(titles[2]);
        assertEquals(titles[2], toggle.getValue());

        float twelveSp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, context.getResources().getDisplayMetrics());
        // The 0.01 delta allows for float rounding.
        assertEquals(twelveSp, ((Button) toggle.findViewById(R.id.button_whatGender)).getTextSize(), 0.01f);
        assertEquals(twelveSp, ((Button) options.getChildAt(1)).getTextSize(), 0.01f);
    }
}
