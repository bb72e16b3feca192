/*
 * Stands for the minified names of androidx.compose.material3 (material3 1.3.1) in the shipped
 * build, and hands on to the real library. A minified composable takes the caller's Composer and
 * runs the real one in it; a set bit in its `default` mask (by the real parameter's index) means
 * the real default, not the placeholder passed. Colours, text units and offsets travel as the
 * packed Longs of the compiled form. Where R8 folded the callers' one mask into a function (no
 * mask passed), the placeholders passed (null, false, 0) stand for the real defaults.
 */
package f0

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.FabPosition
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemColors
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarDefaults
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.Typography
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties

typealias f4_2 = SnackbarHostState
typealias w3_2 = SnackbarData
typealias v_2 = ButtonColors
typealias u4 = TextFieldColors
typealias k1_2 = ListItemColors
typealias n0_2 = ColorScheme
typealias g0_2 = CheckboxColors

@Suppress("UNCHECKED_CAST")
internal fun <T> cast(value: Any?): T = value as T

/** Runs [body] in the caller's composer, the way compiled code runs a composable: (composer, 0). */
internal fun <T> compose(composer: Composer, body: @Composable () -> T): T =
    cast<(Composer, Int) -> T>(body)(composer, 0)

/** Whether the caller's `$default` mask leaves the parameter at [index] to its real default. */
internal fun Int.dflt(index: Int) = this and (1 shl index) != 0

/** A colour as the compiled form passes it: packed in a Long, or the Color itself. */
internal fun color(packed: Any) = packed as? Color ?: Color((packed as Long).toULong())

internal fun packed(color: Color) = color.value.toLong()

/** A TextUnit from its packed form: the unit type in bits 32-39 (1 sp, 2 em), the value below. */
internal fun textUnit(packed: Long): TextUnit = when (packed and 0xff00000000L) {
    0x100000000L -> Float.fromBits(packed.toInt()).sp
    0x200000000L -> Float.fromBits(packed.toInt()).em
    else -> TextUnit.Unspecified
}

/** A compiled composable slot, a (Composer, Int) lambda, as a real one. */
internal fun slot(compiled: Any): @Composable () -> Unit = { cast<(Composer, Int) -> Any?>(compiled)(currentComposer, 0) }

/** A compiled slot with one parameter, a (P, Composer, Int) lambda, as a real one. */
internal fun <P> slot1(compiled: Any): @Composable (P) -> Unit =
    { arg -> cast<(P, Composer, Int) -> Any?>(compiled)(arg, currentComposer, 0) }

/** A compiled row slot, a (r.p0_2, Composer, Int) lambda, as a real RowScope one. */
internal fun rowSlot(compiled: Any): @Composable RowScope.() -> Unit =
    { cast<(Any?, Composer, Int) -> Any?>(compiled)(r.p0_2.INSTANCE, currentComposer, 0) }

private fun overflow(value: Int) = when (value) {
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    else -> TextOverflow.Clip
}

private fun fabPosition(value: Int) = when (value) {
    0 -> FabPosition.Start
    1 -> FabPosition.Center
    3 -> FabPosition.EndOverlay
    else -> FabPosition.End
}

object y4 {
    /**
     * Text(String). R8 dropped textAlign (9) and onTextLayout (15), always default; the other
     * indices are the real ones: modifier 1, color 2, fontSize 3, fontStyle 4, fontWeight 5,
     * fontFamily 6, letterSpacing 7, textDecoration 8, lineHeight 10, overflow 11, softWrap 12,
     * maxLines 13, minLines 14, style 16.
     */
    fun b(
        text: String, modifier: Modifier?, color: Any, fontSize: Long, fontStyle: FontStyle?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long,
        textDecoration: TextDecoration?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int,
        changed1: Int, default: Int,
    ) = compose(composer) {
        Text(
            text,
            if (default.dflt(1)) Modifier else modifier!!,
            if (default.dflt(2)) Color.Unspecified else color(color),
            if (default.dflt(3)) TextUnit.Unspecified else textUnit(fontSize),
            if (default.dflt(4)) null else fontStyle,
            if (default.dflt(5)) null else fontWeight,
            if (default.dflt(6)) null else fontFamily,
            if (default.dflt(7)) TextUnit.Unspecified else textUnit(letterSpacing),
            if (default.dflt(8)) null else textDecoration,
            lineHeight = if (default.dflt(10)) TextUnit.Unspecified else textUnit(lineHeight),
            overflow = if (default.dflt(11)) TextOverflow.Clip else overflow(overflow),
            softWrap = if (default.dflt(12)) true else softWrap,
            maxLines = if (default.dflt(13)) Int.MAX_VALUE else maxLines,
            minLines = if (default.dflt(14)) 1 else minLines,
            style = if (default.dflt(16)) LocalTextStyle.current else style!!,
        )
    }
}

object p2_2 {
    /**
     * AlertDialog. R8 dropped icon (4), always default; the other indices are the real ones:
     * modifier 2, dismissButton 3, title 5, text 6, shape 7, containerColor 8, iconContentColor 9,
     * titleContentColor 10, textContentColor 11, tonalElevation 12, properties 13.
     */
    fun a(
        onDismissRequest: Any, confirmButton: Any, modifier: Modifier?, dismissButton: Any?,
        title: Any?, text: Any?, shape: Shape?, containerColor: Any, iconContentColor: Any,
        titleContentColor: Any, textContentColor: Any, tonalElevation: Float,
        properties: DialogProperties?, composer: Composer, changed: Int, default: Int,
    ) = compose(composer) {
        AlertDialog(
            cast(onDismissRequest),
            slot(confirmButton),
            if (default.dflt(2)) Modifier else modifier!!,
            if (default.dflt(3) || dismissButton == null) null else slot(dismissButton),
            title = if (default.dflt(5) || title == null) null else slot(title),
            text = if (default.dflt(6) || text == null) null else slot(text),
            shape = if (default.dflt(7)) AlertDialogDefaults.shape else shape!!,
            containerColor = if (default.dflt(8)) AlertDialogDefaults.containerColor else color(containerColor),
            iconContentColor = if (default.dflt(9)) AlertDialogDefaults.iconContentColor else color(iconContentColor),
            titleContentColor = if (default.dflt(10)) AlertDialogDefaults.titleContentColor else color(titleContentColor),
            textContentColor = if (default.dflt(11)) AlertDialogDefaults.textContentColor else color(textContentColor),
            tonalElevation = if (default.dflt(12)) AlertDialogDefaults.TonalElevation else tonalElevation.dp,
            properties = if (default.dflt(13)) DialogProperties() else properties!!,
        )
    }

    /**
     * Button. R8 dropped contentPadding (7) and interactionSource (8), always default; modifier 1,
     * enabled 2, shape 3, colors 4, elevation 5, border 6.
     */
    fun b(
        onClick: Any, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, content: Any, composer: Composer,
        changed: Int, default: Int,
    ) = compose(composer) {
        Button(
            cast(onClick),
            if (default.dflt(1)) Modifier else modifier!!,
            if (default.dflt(2)) true else enabled,
            if (default.dflt(3)) ButtonDefaults.shape else shape!!,
            if (default.dflt(4)) ButtonDefaults.buttonColors() else colors!!,
            if (default.dflt(5)) ButtonDefaults.buttonElevation() else elevation,
            if (default.dflt(6)) null else border,
            content = rowSlot(content),
        )
    }

    /** HorizontalDivider with its thickness in dp; a null modifier is the real default. */
    fun d(modifier: Modifier?, thickness: Int, color: Any, composer: Composer, changed: Int) =
        compose(composer) { HorizontalDivider(modifier ?: Modifier, thickness.dp, color(color)) }

    /** IconButton. R8 dropped interactionSource; the callers leave modifier, enabled and colors to their defaults. */
    fun e(onClick: Any, modifier: Modifier?, enabled: Boolean, colors: Any?, content: Any, composer: Composer, changed: Int) =
        compose(composer) { IconButton(cast(onClick), modifier ?: Modifier, content = slot(content)) }

    /** SnackbarHost; a null modifier is the real default. */
    fun f(hostState: SnackbarHostState, modifier: Modifier?, snackbar: Any, composer: Composer, changed: Int) =
        compose(composer) { SnackbarHost(hostState, modifier ?: Modifier, slot1(snackbar)) }

    /**
     * TextButton. R8 dropped one of elevation and border (5, 6), contentPadding (7) and
     * interactionSource (8), always default; modifier 1, enabled 2, shape 3, colors 4.
     */
    fun g(
        onClick: Any, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, content: Any, composer: Composer, changed: Int, default: Int,
    ) = compose(composer) {
        TextButton(
            cast(onClick),
            if (default.dflt(1)) Modifier else modifier!!,
            if (default.dflt(2)) true else enabled,
            if (default.dflt(3)) ButtonDefaults.textShape else shape!!,
            if (default.dflt(4)) ButtonDefaults.textButtonColors() else colors!!,
            if (default.dflt(5)) null else elevation,
            content = rowSlot(content),
        )
    }
}

object w2_2 {
    /**
     * Scaffold: modifier 0, topBar 1, bottomBar 2, snackbarHost 3, floatingActionButton 4,
     * floatingActionButtonPosition 5, containerColor 6, contentColor 7, contentWindowInsets 8.
     */
    fun a(
        modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?,
        floatingActionButtonPosition: Int, containerColor: Any, contentColor: Any,
        contentWindowInsets: WindowInsets?, content: Any, composer: Composer, changed: Int, default: Int,
    ) = compose(composer) {
        val container = if (default.dflt(6)) MaterialTheme.colorScheme.background else color(containerColor)
        Scaffold(
            if (default.dflt(0)) Modifier else modifier!!,
            if (default.dflt(1)) ({}) else slot(topBar!!),
            if (default.dflt(2)) ({}) else slot(bottomBar!!),
            if (default.dflt(3)) ({}) else slot(snackbarHost!!),
            if (default.dflt(4)) ({}) else slot(floatingActionButton!!),
            if (default.dflt(5)) FabPosition.End else fabPosition(floatingActionButtonPosition),
            container,
            if (default.dflt(7)) contentColorFor(container) else color(contentColor),
            if (default.dflt(8)) ScaffoldDefaults.contentWindowInsets else contentWindowInsets!!,
            slot1(content),
        )
    }
}

object u_2 {
    /**
     * TopAppBar. R8 dropped scrollBehavior, always null; a null modifier, actions or windowInsets
     * and a zero expandedHeight are the real defaults.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    fun c(
        title: Any, modifier: Modifier?, navigationIcon: Any?, actions: Any?, expandedHeight: Float,
        windowInsets: WindowInsets?, colors: Any?, composer: Composer, changed: Int,
    ) = compose(composer) {
        TopAppBar(
            slot(title),
            modifier ?: Modifier,
            if (navigationIcon == null) ({}) else slot(navigationIcon),
            if (actions == null) ({}) else rowSlot(actions),
            if (expandedHeight > 0f) expandedHeight.dp else TopAppBarDefaults.TopAppBarExpandedHeight,
            windowInsets ?: TopAppBarDefaults.windowInsets,
            colors as TopAppBarColors? ?: TopAppBarDefaults.topAppBarColors(),
        )
    }
}

object i1_2 {
    /** Icon(ImageVector): modifier 2, tint 3. */
    fun a(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Any,
        composer: Composer, changed: Int, default: Int,
    ) = compose(composer) {
        Icon(
            imageVector,
            contentDescription,
            if (default.dflt(2)) Modifier else modifier!!,
            if (default.dflt(3)) LocalContentColor.current else color(tint),
        )
    }
}

object l2_2 {
    /**
     * OutlinedTextField(String) with a label. R8 dropped readOnly, prefix, suffix, supportingText,
     * isError, visualTransformation, keyboardOptions, keyboardActions and interactionSource, always
     * default; the callers leave enabled, placeholder, leadingIcon and trailingIcon to their
     * defaults, and a zero maxLines or minLines is the real default.
     */
    fun a(
        value: String, onValueChange: Any, modifier: Modifier?, enabled: Boolean, textStyle: TextStyle,
        label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, singleLine: Boolean,
        maxLines: Int, minLines: Int, shape: Shape, colors: TextFieldColors, composer: Composer, changed: Int,
    ) = compose(composer) {
        OutlinedTextField(
            value,
            cast(onValueChange),
            modifier ?: Modifier,
            textStyle = textStyle,
            label = if (label == null) null else slot(label),
            singleLine = singleLine,
            maxLines = if (maxLines > 0) maxLines else if (singleLine) 1 else Int.MAX_VALUE,
            minLines = if (minLines > 0) minLines else 1,
            shape = shape,
            colors = colors,
        )
    }
}

object r1_2 {
    /** ListItem. R8 dropped overlineContent and leadingContent, always null. */
    fun a(
        headlineContent: Any, modifier: Modifier?, supportingContent: Any?, trailingContent: Any?,
        colors: ListItemColors, tonalElevation: Float, shadowElevation: Float, composer: Composer, changed: Int,
    ) = compose(composer) {
        ListItem(
            slot(headlineContent),
            modifier ?: Modifier,
            supportingContent = if (supportingContent == null) null else slot(supportingContent),
            trailingContent = if (trailingContent == null) null else slot(trailingContent),
            colors = colors,
            tonalElevation = tonalElevation.dp,
            shadowElevation = shadowElevation.dp,
        )
    }
}

object m0_2 {
    /** Checkbox. R8 dropped interactionSource; the callers leave modifier and enabled to their defaults. */
    fun a(
        checked: Boolean, onCheckedChange: Any?, modifier: Modifier?, enabled: Boolean, colors: CheckboxColors,
        composer: Composer, changed: Int,
    ) = compose(composer) { Checkbox(checked, cast(onCheckedChange), modifier ?: Modifier, colors = colors) }
}

object m4_2 {
    /**
     * Snackbar(SnackbarData). R8 dropped actionOnNewLine (2), always false; modifier 1, shape 3,
     * containerColor 4, contentColor 5, actionColor 6, actionContentColor 7,
     * dismissActionContentColor 8.
     */
    fun b(
        snackbarData: SnackbarData, modifier: Modifier?, shape: Shape?, containerColor: Any, contentColor: Any,
        actionColor: Any, actionContentColor: Any, dismissActionContentColor: Any, composer: Composer,
        changed: Int, default: Int,
    ) = compose(composer) {
        Snackbar(
            snackbarData,
            if (default.dflt(1)) Modifier else modifier!!,
            shape = if (default.dflt(3)) SnackbarDefaults.shape else shape!!,
            containerColor = if (default.dflt(4)) SnackbarDefaults.color else color(containerColor),
            contentColor = if (default.dflt(5)) SnackbarDefaults.contentColor else color(contentColor),
            actionColor = if (default.dflt(6)) SnackbarDefaults.actionColor else color(actionColor),
            actionContentColor = if (default.dflt(7)) SnackbarDefaults.actionContentColor else color(actionContentColor),
            dismissActionContentColor =
                if (default.dflt(8)) SnackbarDefaults.dismissActionContentColor else color(dismissActionContentColor),
        )
    }
}

/** ButtonDefaults. */
object w_2 {
    val a: PaddingValues get() = ButtonDefaults.ContentPadding

    /** ButtonDefaults.buttonColors: containerColor 0, contentColor 1, disabledContainerColor 2, disabledContentColor 3. */
    fun a(
        containerColor: Any, contentColor: Any, disabledContainerColor: Any, disabledContentColor: Any,
        composer: Composer, default: Int,
    ): ButtonColors = compose(composer) {
        ButtonDefaults.buttonColors(
            colorOr(default, 0, containerColor), colorOr(default, 1, contentColor),
            colorOr(default, 2, disabledContainerColor), colorOr(default, 3, disabledContentColor),
        )
    }

    /** ButtonDefaults.textButtonColors, with the same four colours. */
    fun b(
        containerColor: Any, contentColor: Any, disabledContainerColor: Any, disabledContentColor: Any,
        composer: Composer, default: Int,
    ): ButtonColors = compose(composer) {
        ButtonDefaults.textButtonColors(
            colorOr(default, 0, containerColor), colorOr(default, 1, contentColor),
            colorOr(default, 2, disabledContainerColor), colorOr(default, 3, disabledContentColor),
        )
    }

    /** The button colours' real default is Color.Unspecified. */
    private fun colorOr(default: Int, index: Int, packed: Any) =
        if (default.dflt(index)) Color.Unspecified else color(packed)
}

/** ListItemDefaults. */
object l1_2 {
    val a: Float get() = ListItemDefaults.Elevation.value

    /** ListItemDefaults.colors with its containerColor (0); R8 dropped the other eight, always default. */
    fun a(containerColor: Any, composer: Composer, default: Int): ListItemColors = compose(composer) {
        if (default.dflt(0)) ListItemDefaults.colors() else ListItemDefaults.colors(containerColor = color(containerColor))
    }
}

/** Typography.bodySmall. */
val Typography.l: TextStyle get() = bodySmall

/** CheckboxColors from its twelve packed colours, in the constructor's order. */
fun g0_2(
    checkedCheckmark: Any, uncheckedCheckmark: Any, checkedBox: Any, uncheckedBox: Any,
    disabledCheckedBox: Any, disabledUncheckedBox: Any, disabledIndeterminateBox: Any, checkedBorder: Any,
    uncheckedBorder: Any, disabledBorder: Any, disabledUncheckedBorder: Any, disabledIndeterminateBorder: Any,
) = CheckboxColors(
    color(checkedCheckmark), color(uncheckedCheckmark), color(checkedBox), color(uncheckedBox),
    color(disabledCheckedBox), color(disabledUncheckedBox), color(disabledIndeterminateBox), color(checkedBorder),
    color(uncheckedBorder), color(disabledBorder), color(disabledUncheckedBorder), color(disabledIndeterminateBorder),
)

val CheckboxColors.a get() = packed(checkedCheckmarkColor)
val CheckboxColors.b_3 get() = packed(uncheckedCheckmarkColor)
val CheckboxColors.c get() = packed(checkedBoxColor)
val CheckboxColors.d get() = packed(uncheckedBoxColor)
val CheckboxColors.e get() = packed(disabledCheckedBoxColor)
val CheckboxColors.f get() = packed(disabledUncheckedBoxColor)
val CheckboxColors.g get() = packed(disabledIndeterminateBoxColor)
val CheckboxColors.h get() = packed(checkedBorderColor)
val CheckboxColors.i get() = packed(uncheckedBorderColor)
val CheckboxColors.j get() = packed(disabledBorderColor)
val CheckboxColors.k get() = packed(disabledUncheckedBorderColor)
val CheckboxColors.l get() = packed(disabledIndeterminateBorderColor)

/** The colour scheme's cached default checkbox colours (internal to Kotlin, so through p0_2). */
var ColorScheme.N: CheckboxColors?
    get() = p0_2.cachedCheckboxColors(this)
    set(value) = p0_2.setCachedCheckboxColors(this, value)

/**
 * The composed factory of clickable(enabled, onClickLabel, onClick) that
 * androidx.compose.foundation.a_2 hands to composed().
 */
class j3_2(
    private val enabled: Boolean,
    private val onClickLabel: String?,
    private val onClick: () -> Unit,
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int) =
        modifier.clickable(enabled, onClickLabel, onClick = onClick)
}
