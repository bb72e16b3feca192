/*
 * Holds a fixed set of lambdas. Each is wrapped once by q0.a_2 under a distinct number key when
 * the object is first loaded, and each takes a composer of type m_2 and a changed Int. Every
 * lambda starts with the same check on the low bits of changed and on composer.x(). When that
 * check passes it calls L() and does nothing else; otherwise it passes a fixed string to y4.b,
 * passes an icon and a label to i1_2.a, or calls AppNameTitle or MusicApp. Two icons are assembled
 * from path calls on first use and then kept in the static fields c_2.d and a_2.g.
 */
package app.musicplayer

import b1.r0_2
import b1.s_2
import b4.e_2
import b4.f_2
import d4.a_2
import f0.i1_2
import f0.compose
import f0.y4
import g1.c0
import g1.d_2
import i0.*
import i0.m_2
import i0.q_2
import j1.c_2

/**
 * All fields are internal, so code outside the module reaches only the nine fields that have
 * getter methods at the bottom.
 */
object `ComposableSingletons$MainActivityKt` {
    /**
     * The first argument to q0.a_2 repeats the number in the field name, with a leading underscore
     * standing for the minus sign, and no two keys in this object are equal. Masking changed with
     * 0x03 keeps its low two bits. For changed = 2 the test holds, and if x() is also true, L()
     * runs in place of y4.b. Values 0, 1 and 3 always reach the else branch.
     */
    internal val `lambda$_264034254`: e_2 = q0.a_2(-264034254, false, { composer: m_2, changed: Int ->
        if ((changed and 0x03) == 0x02 && (composer as q_2).x()) {
            (composer as q_2).L()
        } else {
            // Every call here that puts f2.k_2.h in the sixth slot also ends with 196614 and
            // 131038. Calls that leave that slot null end with 6 and 131070 instead.
            y4.b("File information", null, 0L, 0L, null, f2.k_2.h, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131038)
        }
    })


    /**
     * Same e_2 shape as the text lambdas, but it hands an icon to i1_2.a. lambda$1697339016
     * further down makes the identical call.
     */
    internal val `lambda$265730909`: e_2 = q0.a_2(265730909, false, { composer: m_2, changed: Int ->
        if ((changed and 0x03) == 0x02 && (composer as q_2).x()) {
            (composer as q_2).L()
        } else {

            // a_2.u() is called on every run that is not skipped, and this lambda keeps no cached
            // copy of its own, unlike the settings and recycling icons.
            i1_2.a(a_2.u(), "Back", null, 0L, composer, 48, 12)
        }
    })


    /**
     * f_2 lambdas take an extra first parameter of type r.p0_2, which is ignored, and they mask
     * changed with 0x11. For example, changed = 0x10 passes the first half of the test, while 0x11
     * or 0x00 sends control to the text.
     */
    internal val `lambda$_330470082`: f_2 = q0.a_2(-330470082, false, { _: r.p0_2, composer: m_2, changed: Int ->

        if ((changed and 0x11) == 0x10 && (composer as q_2).x()) {
            (composer as q_2).L()
        } else {

            // "Cancel" appears in three f_2 fields: this one, lambda$1368542552 and
            // lambda$1454156829. Their arguments are identical and only their keys differ.
            y4.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
    })


    /**
     * Plain-text form with a null sixth slot, hence 6 and 131070 at the end.
     */
    internal val `lambda$461321390`: f_2 = q0.a_2(461321390, false, { _: r.p0_2, composer: m_2, changed: Int ->

        if ((changed and 0x11) == 0x10 && (composer as q_2).x()) {
            (composer as q_2).L()
        } else {

            y4.b("Close", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
    })
    internal val `lambda$_568475047`: e_2 = q0.a_2(-568475047, false, { composer: m_2, changed: Int ->
        if ((changed and 0x03) == 0x02 && (composer as q_2).x()) {
            (composer as q_2).L()
        } else {
            // "Play speed" uses the f2.k_2.h form, with 196614 and 131038 at the end.
            y4.b("Play speed", null, 0L, 0L, null, f2.k_2.h, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131038)
        }
    })

    /**
     * The body has no else branch, so whatever changed and x() hold, nothing runs here besides the
     * optional L(). lambda$1247639373 has the same body.
     */
    internal val `lambda$678088157`: e_2 = q0.a_2(678088157, false, { composer: m_2, changed: Int ->
        if ((changed and 0x03) == 0x02 && (composer as q_2).x()) {
            (composer as q_2).L()
        }
    })

    internal val `lambda$_690161032`: e_2 = q0.a_2(-690161032, false, { composer: m_2, changed: Int ->
        if ((changed and 0x03) == 0x02 && (composer as q_2).x()) {
            (composer as q_2).L()
        } else {
            // The settings icon is built once and kept in the shared cache field
            var icon: g1.e_2? = c_2.d
            // c_2.d is null on the first run that reaches here, so the icon is built once. Later
            // runs find the stored value and go straight to the i1_2.a call.
            if (icon == null) {
                // Both icons here use the same builder class d_2, the same fill r0_2(s_2.b) and
                // the same g1.f_2(0) path type; only the name string and the calls differ.
                val builder = d_2("Filled.Settings", false)
                val fillType = c0.a
                val fill = r0_2(s_2.b)
                // The path calls that follow run in the order given. c() ends each of the two
                // groups of calls.
                val path = g1.f_2(0)
                path.j(19.14f, 12.94f)
                path.e(0.04f, -0.3f, 0.06f, -0.61f, 0.06f, -0.94f)
                path.e(0.0f, -0.32f, -0.02f, -0.64f, -0.07f, -0.94f)
                path.i(2.03f, -1.58f)
                path.e(0.18f, -0.14f, 0.23f, -0.41f, 0.12f, -0.61f)
                path.i(-1.92f, -3.32f)
                path.e(-0.12f, -0.22f, -0.37f, -0.29f, -0.59f, -0.22f)
                path.i(-2.39f, 0.96f)
                path.e(-0.5f, -0.38f, -1.03f, -0.7f, -1.62f, -0.94f)
                path.h(14.4f, 2.81f)
                path.e(-0.04f, -0.24f, -0.24f, -0.41f, -0.48f, -0.41f)
                path.g(-3.84f)
                path.e(-0.24f, 0.0f, -0.43f, 0.17f, -0.47f, 0.41f)
                path.h(9.25f, 5.35f)
                path.d(8.66f, 5.59f, 8.12f, 5.92f, 7.63f, 6.29f)
                path.h(5.24f, 5.33f)
                path.e(-0.22f, -0.08f, -0.47f, 0.0f, -0.59f, 0.22f)
                path.h(2.74f, 8.87f)
                path.d(2.62f, 9.08f, 2.66f, 9.34f, 2.86f, 9.48f)
                path.i(2.03f, 1.58f)
                path.d(4.84f, 11.36f, 4.8f, 11.69f, 4.8f, 12.0f)
                path.l(0.02f, 0.64f, 0.07f, 0.94f)
                path.i(-2.03f, 1.58f)
                path.e(-0.18f, 0.14f, -0.23f, 0.41f, -0.12f, 0.61f)
                path.i(1.92f, 3.32f)
                path.e(0.12f, 0.22f, 0.37f, 0.29f, 0.59f, 0.22f)
                path.i(2.39f, -0.96f)
                path.e(0.5f, 0.38f, 1.03f, 0.7f, 1.62f, 0.94f)
                path.i(0.36f, 2.54f)
                path.e(0.05f, 0.24f, 0.24f, 0.41f, 0.48f, 0.41f)
                path.g(3.84f)
                path.e(0.24f, 0.0f, 0.44f, -0.17f, 0.47f, -0.41f)
                path.i(0.36f, -2.54f)
                path.e(0.59f, -0.24f, 1.13f, -0.56f, 1.62f, -0.94f)
                path.i(2.39f, 0.96f)
                path.e(0.22f, 0.08f, 0.47f, 0.0f, 0.59f, -0.22f)
                path.i(1.92f, -3.32f)
                path.e(0.12f, -0.22f, 0.07f, -0.47f, -0.12f, -0.61f)
                path.h(19.14f, 12.94f)
                path.c()
                path.j(12.0f, 15.6f)
                path.e(-1.98f, 0.0f, -3.6f, -1.62f, -3.6f, -3.6f)
                path.l(1.62f, -3.6f, 3.6f, -3.6f)
                path.l(3.6f, 1.62f, 3.6f, 3.6f)
                path.k(13.98f, 15.6f, 12.0f, 15.6f)
                path.c()
                // d_2.a hands path.d and fill to builder before builder.b() is called to produce
                // the g1.e_2 value.
                d_2.a(builder, path.d, fill)
                icon = builder.b()
                // Storing the result is what lets the null check above skip the build on later
                // runs. Without it, every run that is not skipped would repeat all the path calls.
                c_2.d = icon
            }
            // 48 and 12 are the same trailing integers used by both Back icon calls and by the
            // recycling icon call.
            i1_2.a(icon, "Settings", null, 0L, composer, 48, 12)
        }
    })

    /**
     * Uses the f2.k_2.h form, as does "Load playlist" in lambda$1441788873.
     */
    internal val `lambda$_728779208`: e_2 = q0.a_2(-728779208, false, { composer: m_2, changed: Int ->

        if ((changed and 0x03) == 0x02 && (composer as q_2).x()) {
            (composer as q_2).L()
        } else {

            y4.b("Save playlist", null, 0L, 0L, null, f2.k_2.h, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131038)
        }
    })

    /**
     * The r.p0_2 argument is ignored, so only changed and x() decide whether "Clear" is drawn.
     */
    internal val `lambda$_795074022`: f_2 = q0.a_2(-795074022, false, { _: r.p0_2, composer: m_2, changed: Int ->
        if ((changed and 0x11) == 0x10 && (composer as q_2).x()) {
            (composer as q_2).L()
        } else {
            y4.b("Clear", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
    })

    /**
     * "Find a song" appears twice with identical calls. This field has no getter, while its twin
     * lambda$1329748170 does.
     */
    internal val `lambda$_846258090`: e_2 = q0.a_2(-846258090, false, { composer: m_2, changed: Int ->
        if ((changed and 0x03) == 0x02 && (composer as q_2).x()) {
            (composer as q_2).L()
        } else {
            y4.b("Find a song", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
    })

    internal val `lambda$_856468117`: f_2 = q0.a_2(-856468117, false, { _: r.p0_2, composer: m_2, changed: Int ->

        if ((changed and 0x11) == 0x10 && (composer as q_2).x()) {
            (composer as q_2).L()
        } else {

            y4.b("OK", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
    })

    /**
     * The long message is passed the same way as the short labels, with a null sixth slot and 6,
     * 131070.
     */
    internal val `lambda$_886590830`: e_2 = q0.a_2(-886590830, false, { composer: m_2, changed: Int ->

        if ((changed and 0x03) == 0x02 && (composer as q_2).x()) {
            (composer as q_2).L()
        } else {

            y4.b("Songs will be removed from this playlist. Files on the phone are not deleted.", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
    })

    internal val `lambda$996027850`: e_2 = q0.a_2(996027850, false, { composer: m_2, changed: Int ->

        if ((changed and 0x03) == 0x02 && (composer as q_2).x()) {
            (composer as q_2).L()
        } else {

            // AppNameTitle receives the composer and 0 as its own changed value, not the changed
            // this lambda received.
            AppNameTitle(composer, 0)
        }
    })

    internal val `lambda$_1093676247`: e_2 = q0.a_2(-1093676247, false, { composer: m_2, changed: Int ->
        if ((changed and 0x03) == 0x02 && (composer as q_2).x()) {
            (composer as q_2).L()
        } else {
            // Reachable from outside the module through getLambda$_1093676247.
            y4.b("Add songs", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
    })

    internal val `lambda$_1216827449`: e_2 = q0.a_2(-1216827449, false, { composer: m_2, changed: Int ->

        if ((changed and 0x03) == 0x02 && (composer as q_2).x()) {
            (composer as q_2).L()
        } else {

            y4.b("Name", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
    })

    /**
     * Same body as lambda$678088157: only the check runs, and no content follows. This one has a
     * getter.
     */
    internal val `lambda$1247639373`: e_2 = q0.a_2(1247639373, false, { composer: m_2, changed: Int ->
        if ((changed and 0x03) == 0x02 && (composer as q_2).x()) {
            (composer as q_2).L()
        }
    })

    internal val `lambda$1329748170`: e_2 = q0.a_2(1329748170, false, { composer: m_2, changed: Int ->
        if ((changed and 0x03) == 0x02 && (composer as q_2).x()) {
            (composer as q_2).L()
        } else {
            y4.b("Find a song", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
    })

    internal val `lambda$_194314753`: e_2 = q0.a_2(-194314753, false, { composer: m_2, changed: Int ->
        if ((changed and 0x03) == 0x02 && (composer as q_2).x()) {
            (composer as q_2).L()
        } else {
            // MusicApp() is called with no arguments inside the block handed to compose, together
            // with this composer.
            compose(composer) { MusicApp() }
        }
    })

    internal val `lambda$1368542552`: f_2 = q0.a_2(1368542552, false, { _: r.p0_2, composer: m_2, changed: Int ->

        if ((changed and 0x11) == 0x10 && (composer as q_2).x()) {
            (composer as q_2).L()
        } else {

            y4.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
    })

    /**
     * "Load playlist" uses the f2.k_2.h form and is one of the fields with a getter.
     */
    internal val `lambda$1441788873`: e_2 = q0.a_2(1441788873, false, { composer: m_2, changed: Int ->
        if ((changed and 0x03) == 0x02 && (composer as q_2).x()) {
            (composer as q_2).L()
        } else {
            y4.b("Load playlist", null, 0L, 0L, null, f2.k_2.h, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131038)
        }
    })

    internal val `lambda$1454156829`: f_2 = q0.a_2(1454156829, false, { _: r.p0_2, composer: m_2, changed: Int ->

        if ((changed and 0x11) == 0x10 && (composer as q_2).x()) {
            (composer as q_2).L()
        } else {

            y4.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
    })

    /**
     * Decimal 3 and 2 are the same values as 0x03 and 0x02 elsewhere, so this check behaves
     * exactly like the others.
     */
    internal val `lambda$1562053566`: e_2 = q0.a_2(1562053566, false, { composer: m_2, changed: Int ->
        if ((changed and 3) == 2 && (composer as q_2).x()) {
            (composer as q_2).L()
        } else {
            y4.b("Settings", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
    })

    internal val `lambda$1663472317`: e_2 = q0.a_2(1663472317, false, { composer: m_2, changed: Int ->
        if ((changed and 0x03) == 0x02 && (composer as q_2).x()) {
            (composer as q_2).L()
        } else {
            // The recycling icon is built once and kept in the shared cache field
            var icon: g1.e_2? = a_2.g
            // a_2.g holds this cached icon, on the same class whose u() supplies the Back icon. It
            // is null on the first run that reaches here.
            if (icon == null) {
                // Built under the name "Filled.Recycling". The calls below form six groups, each
                // ended by c().
                val builder = d_2("Filled.Recycling", false)
                val fillType = c0.a
                val fill = r0_2(s_2.b)
                val path = g1.f_2(0)
                path.j(5.77f, 7.15f)
                path.h(7.2f, 4.78f)
                path.i(1.03f, -1.71f)
                path.e(0.39f, -0.65f, 1.33f, -0.65f, 1.72f, 0.0f)
                path.i(1.48f, 2.46f)
                path.i(-1.23f, 2.06f)
                path.h(9.2f, 9.21f)
                path.h(5.77f, 7.15f)
                path.c()
                path.j(21.72f, 12.97f)
                path.i(-1.6f, -2.66f)
                path.i(-3.46f, 2.0f)
                path.h(18.87f, 16.0f)
                path.f(20.0f)
                path.e(0.76f, 0.0f, 1.45f, -0.43f, 1.79f, -1.11f)
                path.d(21.93f, 14.61f, 22.0f, 14.31f, 22.0f, 14.0f)
                path.d(22.0f, 13.64f, 21.9f, 13.29f, 21.72f, 12.97f)
                path.c()
                path.j(16.0f, 21.0f)
                path.g(1.5f)
                path.e(0.76f, 0.0f, 1.45f, -0.43f, 1.79f, -1.11f)
                path.h(20.74f, 17.0f)
                path.f(16.0f)
                path.o(-2.0f)
                path.i(-4.0f, 4.0f)
                path.i(4.0f, 4.0f)
                path.n(21.0f)
                path.c()
                path.j(10.0f, 17.0f)
                path.f(5.7f)
                path.i(-0.84f, 1.41f)
                path.e(-0.3f, 0.5f, -0.32f, 1.12f, -0.06f, 1.65f)
                path.i(0.0f, 0.0f)
                path.d(5.08f, 20.63f, 5.67f, 21.0f, 6.32f, 21.0f)
                path.f(10.0f)
                path.n(17.0f)
                path.c()
                path.j(6.12f, 14.35f)
                path.i(1.73f, 1.04f)
                path.h(6.48f, 9.9f)
                path.h(1.0f, 11.27f)
                path.i(1.7f, 1.02f)
                path.i(-0.41f, 0.69f)
                path.e(-0.35f, 0.59f, -0.38f, 1.31f, -0.07f, 1.92f)
                path.i(1.63f, 3.26f)
                path.h(6.12f, 14.35f)
                path.c()
                path.j(17.02f, 5.14f)
                path.i(-1.3f, -2.17f)
                path.d(15.35f, 2.37f, 14.7f, 2.0f, 14.0f, 2.0f)
                path.g(-3.53f)
                path.i(3.12f, 5.2f)
                path.i(-1.72f, 1.03f)
                path.i(5.49f, 1.37f)
                path.i(1.37f, -5.49f)
                path.h(17.02f, 5.14f)
                path.c()
                // The order matches the settings icon: d_2.a, then builder.b(), then the store
                // into the cache field.
                d_2.a(builder, path.d, fill)
                icon = builder.b()
                a_2.g = icon
            }
            // The label passed to i1_2.a, "Change song order", differs from the name given to the
            // builder.
            i1_2.a(icon, "Change song order", null, 0L, composer, 48, 12)
        }
    })

    internal val `lambda$1697339016`: e_2 = q0.a_2(1697339016, false, { composer: m_2, changed: Int ->
        if ((changed and 0x03) == 0x02 && (composer as q_2).x()) {
            (composer as q_2).L()
        } else {
            i1_2.a(a_2.u(), "Back", null, 0L, composer, 48, 12)
        }
    })

    internal val `lambda$_1968399117`: e_2 = q0.a_2(-1968399117, false, { composer: m_2, changed: Int ->
        if ((changed and 0x03) == 0x02 && (composer as q_2).x()) {
            (composer as q_2).L()
        } else {
            // Uses the f2.k_2.h form. The explanation under it in lambda$_886590830 uses the plain
            // form.
            y4.b("Clear this playlist?", null, 0L, 0L, null, f2.k_2.h, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131038)
        }
    })

    internal val `lambda$24162389`: f_2 = q0.a_2(24162389, false, { _: r.p0_2, composer: m_2, changed: Int ->

        if ((changed and 0x11) == 0x10 && (composer as q_2).x()) {
            (composer as q_2).L()
        } else {

            // Although this is an f_2 lambda with the 0x11 mask, it still uses the f2.k_2.h form.
            // The mask follows from the extra parameter, not from the text form.
            y4.b("Allow access to audio files", null, 0L, 0L, null, f2.k_2.h, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131038)
        }
    })

    internal val `lambda$_547729441`: f_2 = q0.a_2(-547729441, false, { _: r.p0_2, composer: m_2, changed: Int ->

        if ((changed and 0x11) == 0x10 && (composer as q_2).x()) {
            (composer as q_2).L()
        } else {

            // "Save" is one of the nine fields reachable through a getter.
            y4.b("Save", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
    })

    // The compiled form reaches these lambdas through the object's Java form.
    val INSTANCE get() = this
    /**
     * Each getter returns the field itself, so callers get the same instance that q0.a_2 produced
     * at load time. The other eighteen fields are reachable only inside the module.
     */
    fun `getLambda$1329748170$app_release`() = `lambda$1329748170`
    fun `getLambda$1368542552$app_release`() = `lambda$1368542552`
    fun `getLambda$1697339016$app_release`() = `lambda$1697339016`
    fun `getLambda$461321390$app_release`() = `lambda$461321390`
    fun `getLambda$_1093676247$app_release`() = `lambda$_1093676247`
    fun `getLambda$_547729441$app_release`() = `lambda$_547729441`
    fun `getLambda$_795074022$app_release`() = `lambda$_795074022`
    fun `getLambda$1247639373$app_release`() = `lambda$1247639373`
    fun `getLambda$1441788873$app_release`() = `lambda$1441788873`
}
