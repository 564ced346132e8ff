/*
 * Shows an instructions text whose string resource id comes from the fragment arguments. The first
 * "+" in that text is drawn as a red add-circle icon instead of the plain character.
 */
package com.welrabex.orderexpress.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrabex.orderexpress.R;

public class InstructionsFragment extends BaseMemoryWatchingSupportFragment
{
    /**
     * The argument key under which callers must store an int string resource id for the
     * instructions text.
     */
    public static String INSTRUCTIONS_TEXT_ID = "InstructionsId";
    /**
     * This value is passed as the span flags; 0 means no special span behaviour is requested.
     */
    private static final int FLAGS = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.instructions, container, false);
        addImageToInstructions(view);
        return view;
    }

    private void addImageToInstructions(View view)
    {
        ImageSpan span = new ImageSpan(view.getContext(), R.drawable.ic_add_circle_red_18dp);
        TextView instructionsText = (TextView) view.findViewById(R.id.text_instructions);
        // The arguments must be present. If the key is missing, getInt returns 0, and setText
        // cannot resolve 0 as a string resource.
        instructionsText.setText(getArguments().getInt(INSTRUCTIONS_TEXT_ID));
        // Only the first "+" is replaced. For example, in "Tap + then + again" only the character
        // at index 4 becomes the icon, because the span covers exactly one character.
        if (instructionsText.getText().toString().contains("+"))
        {
            int indexOf = instructionsText.getText().toString().indexOf("+");
            SpannableString spannable = new SpannableString(instructionsText.getText());
            spannable.setSpan(span, indexOf, indexOf + 1, FLAGS);
            instructionsText.setText(spannable);
        }
    }
}
