/*
 * Routes a click to one of 22 screen actions, chosen by the integer action code, with target cast
 * to the type that code expects. Most branches close a dialog, move through a NavHostFragment's
 * controller, or start another screen. Several dialog branches first hand a result to their target
 * fragment. Code and target are fixed at construction, so one instance always runs the same
 * branch.
 */
package com.amplifyframework.devmenu

import androidx.navigation.fragment.NavHostFragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import dialogs.AlertDialogFragment
import dialogs.LatestVersionFragment
import dialogs.NotCreditDialogFragment
import dialogs.NotLoginDialogFragment
import dialogs.SimpleDialogFragment

import drawer.DrawerMenuItem

import jp.elvorio.emot.DebugActivity
import jp.elvorio.emot.DebugTokenViewActivity
import jp.elvorio.emot.MainActivity
import jp.elvorio.emot.R
import jp.elvorio.emot.ui.chatbot.ChatBotWebViewFragment
import jp.elvorio.emot.ui.cycle.CycleQrCodeScannerDialogFragment
import jp.elvorio.emot.ui.home.search.depArrPoint.SearchDepArrPointDialogFragment
import jp.elvorio.emot.ui.home.search.dialog.AssignBelteNoDialog
import jp.elvorio.emot.ui.info.InfoProvidedFragment
import jp.elvorio.emot.ui.info.InfoWebViewFragment
import jp.elvorio.emot.ui.login.PolicyGuideFragment
import jp.elvorio.emot.ui.login.PolicyUpdateErrorFragment
import jp.elvorio.emot.ui.login.RegisterErrorFragment
import jp.elvorio.emot.ui.login.RegisterViewModel
import jp.elvorio.emot.ui.login.SignUpErrorFragment
import jp.elvorio.emot.ui.pastNews.PastNewsWebViewFragment
import jp.elvorio.emot.ui.stamp.StampBookFragment
import jp.elvorio.emot.ui.ticket.TicketWebViewTermDialogFragment

import sg.a_2

import app.signup.ProfileStep

/**
 * Click listener that runs one of several screen actions, chosen by [action], on [target].
 */
class ClickActionListener(@JvmField val action: Int, @JvmField val target: Any?): View.OnClickListener {
    /**
     * A target of the wrong type throws ClassCastException, and a null target throws in every
     * branch except 3.
     */
    override fun onClick(view: View) {
        when(action) {
            // Both dev-menu codes pass the target and the clicked view to a static helper.
            0 -> DevMenuFileIssueFragment.k(target as DevMenuFileIssueFragment, view)
            1 -> DevMenuLogsFragment.k(target as DevMenuLogsFragment, view)
            // The activity itself is the Context for the explicit Intent.
            2 -> with(target as DebugActivity) {
                startActivity(Intent(this, DebugTokenViewActivity::class.java))
            }
            // The safe call turns a null target into a no-op.
            3 -> (target as a_2<*>?)?.invoke()
            4 -> with(target as ChatBotWebViewFragment) {
                // Throws unless the fragment is attached to a MainActivity.
                val activity = requireActivity() as MainActivity
                activity.showMenuScreen(DrawerMenuItem.HOME, null)
            }
            5 -> NavHostFragment.findNavController(target as CycleQrCodeScannerDialogFragment).p()
            // Order matters: the ok listener gets the view first, then the target fragment
            // receives -1 (Activity.RESULT_OK) with an empty Intent, and k() runs last.
            6 -> with(target as AlertDialogFragment) {
                okClickListener?.onClick(view)
                targetFragment?.onActivityResult(targetRequestCode, -1, Intent())
                k()
            }
            // startActivity throws ActivityNotFoundException when no app handles this VIEW URI.
            7 -> (target as LatestVersionFragment).startActivity(
                Intent("android.intent.action.VIEW",
                    Uri.parse("https://play.google.com/store/apps/details?id=jp.elvorio.emot"))
            )
            // Codes 8 and 9 deliver the same -1 result as code 6, without an ok listener, before
            // l(false, false).
            8 -> with(target as NotLoginDialogFragment) {
                targetFragment?.onActivityResult(targetRequestCode, -1, Intent())
                l(false, false)
            }
            9 -> with(target as NotCreditDialogFragment) {
                targetFragment?.onActivityResult(targetRequestCode, -1, Intent())
                l(false, false)
            }
            10 -> (target as SimpleDialogFragment).l(false, false)
            // onCloseClicked runs before the navigation call.
            11 -> with(target as SearchDepArrPointDialogFragment) { onCloseClicked(); NavHostFragment.findNavController(this).p() }
            12 -> (target as AssignBelteNoDialog).navigateBack()
            13 -> (target as InfoProvidedFragment).navigateBack()
            14 -> (target as InfoWebViewFragment).confirmClose()
            // The RegisterViewModel step is set to POST_PROFILE before the navigation call runs,
            // and the Bundle passed along is empty.
            15 -> with(target as PolicyGuideFragment) {
                l(false, false)
                (registerViewModelLazy.value as RegisterViewModel).registerStep = ProfileStep.POST_PROFILE
                val navController = NavHostFragment.findNavController(this)
                val bundle = Bundle()
                navController.m(R.id.action_policyGuideFragment_to_countriesSelectionFragment, bundle)
            }
            16 -> (target as PolicyUpdateErrorFragment).l(false, false)
            // Codes 17 and 18 pass a destination id and false to the same controller call.
            17 -> NavHostFragment.findNavController(target as RegisterErrorFragment).q(R.id.loginNowAccountFragment, false)
            18 -> NavHostFragment.findNavController(target as SignUpErrorFragment).q(R.id.accountTopFragment, false)
            19 -> NavHostFragment.findNavController(target as PastNewsWebViewFragment).p()
            // Any code above 20 or below 0 falls through to the final branch, which expects a
            // TicketWebViewTermDialogFragment.
            20 -> (target as StampBookFragment).navigateBack()
            else -> (target as TicketWebViewTermDialogFragment).l(false, false)
        }
    }
}
