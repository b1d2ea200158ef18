/*
 * Draws a rounded search bar whose text field keeps its own saveable text and reports edits, focus
 * changes and clears through optional callbacks. The caller controls it with two inputs. When
 * `active` is false, the text is wiped and an empty string is reported. When `inEditMode` is true,
 * typing is disabled. A clear icon appears only while the bar is active and holds text, and it
 * resets both the local text and the caller's copy. The preview shows the bar inactive with edit
 * mode on.
 */
package com.cylara.news.ui.locations

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cylara.news.ui.compose.theme.bodyRegular
import com.nbcuni.telemundostation.tlmd48.R

@Preview(showBackground = true)
@Composable
fun PreviewSearchView() {
    // Edit mode is on here, so the field renders disabled. Because it is remembered rather than
    // saved, it resets to true if the preview recomposes from scratch.
    val inEditMode: MutableState<Boolean> = remember{mutableStateOf(true)}
    // Passing active = false means the field always shows the empty placeholder state.
    SearchView(active = false, inEditMode = inEditMode)
}

/**
 * `modifier` is appended to the end of the TextField's own modifier chain, not applied to the
 * outer Box. `inEditMode` is read on every recomposition, so flipping it enables or disables input
 * immediately.
 */
@Composable
fun SearchView(modifier: Modifier = Modifier, onFocusChange: ((Boolean) -> Unit)? = null, active: Boolean, onTextChange: ((String) -> Unit)? = null, inEditMode: MutableState<Boolean>) {
    // This can be null when no software keyboard controller is available. It is only used to hide
    // the keyboard when the Done action is pressed.
    val controller = LocalSoftwareKeyboardController.current
    // The TextFieldValue saver keeps both the text and the cursor or selection across
    // configuration changes, which a plain String state would not do.
    val searchState = rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue(""))
    }

    // This check runs during composition, on every recomposition while the bar is inactive. Each
    // pass replaces the value with an empty one and calls onTextChange(""), even when the text was
    // already empty.
    if (!active) {
        searchState.value = TextFieldValue()
        onTextChange?.invoke("")
    }

    Box(Modifier.padding(horizontal = 16.dp, vertical = 0.dp)) {
        // The 16dp end padding keeps the clear icon away from the pill's right edge. The
        // TextField's weight(1f) lets it take all the width the icon leaves free.
        Row(modifier = Modifier.background(colorResource(R.color.greyscale002), shape = RoundedCornerShape(26.dp)).height(56.dp).fillMaxWidth().padding(end = 16.dp), horizontalArrangement = Arrangement.Start) {
            // The whole TextFieldValue is stored so the cursor position survives, but the callback
            // receives only the plain string.
            TextField(value = searchState.value,
                onValueChange = { text ->
                    searchState.value = text
                    onTextChange?.invoke(searchState.value.text)
                },
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { controller?.hide() }), singleLine = true,
                enabled = !inEditMode.value, textStyle = MaterialTheme.typography.bodyRegular,
                colors = TextFieldDefaults.colors(
                    focusedTextColor = colorResource(R.color.labelColorPrimary),
                    unfocusedTextColor = colorResource(R.color.labelColorPrimary),
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    disabledContainerColor = Color.Transparent,
                    cursorColor = colorResource(R.color.linkColor),
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                ),
                modifier = Modifier.wrapContentHeight().weight(1f).align(Alignment.CenterVertically).onFocusChanged { focusState -> onFocusChange?.invoke(focusState.isFocused) }.then(modifier),
                placeholder = {
                    Text(text = stringResource(R.string.search_hint))
                },
                leadingIcon = {
                    Icon(painter = painterResource(id = R.drawable.ic_search), tint = colorResource(id = if (active) R.color.iconColorLink else R.color.labelColorSecondary),
                        contentDescription = "", modifier = Modifier.align(Alignment.CenterVertically).size(32.dp))
                },
            )

            // Typing "a" while active shows the icon. While inactive it never shows, since the
            // text was already reset above.
            if (active && searchState.value.text.count() > 0) {
                Image(painter = painterResource(R.drawable.ic_search_clear), contentDescription = "",
                    modifier = Modifier.size(24.dp).align(Alignment.CenterVertically).clip(RoundedCornerShape(12.dp)).clickable {
                        // The caller is told about the empty text before the local state is reset.
                        // After the click, both sides hold "".
                        onTextChange?.invoke("")
                        searchState.value = TextFieldValue()
                    })
            }
        }
    }
}
