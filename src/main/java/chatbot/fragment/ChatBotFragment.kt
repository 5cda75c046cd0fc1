/*
 * Declares a fragment that inflates the fragment_chat_bot layout and adds no behavior.
 */
package chatbot.fragment

import androidx.fragment.app.Fragment
import jp.elvorio.emot.R

internal class ChatBotFragment : Fragment(R.layout.fragment_chat_bot)
