/*
 * Turns the live text length, picture count and video count of a comment being written into a
 * reward prompt for the UI. updateState pushes a new triple into a state flow, and
 * createInspireStateFlow maps each triple into a CommentInspireState with a progress fraction, a
 * percent label, a prompt for what is still missing and award text. When scene is 1 the task
 * activity rule is tracked first, and once it is met the state shows full progress plus a prompt
 * for the expert experience activity. The rule picked at construction stays in rewardRule and is
 * the default for reachesThreshold.
 */
package com.netease.yanxuan.module.comment.presenter

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.netease.yanxuan.R
import com.netease.talnolor.httptask.comment.CommentIncentiveConfigVO
import com.netease.talnolor.httptask.comment.ExpertExperienceActivityConfigVO
import com.netease.talnolor.httptask.comment.ExpertExperienceActivityConfigVO.AwardVO
import app.goods.comment.CommentInspireState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlin.math.max
import kotlin.math.roundToInt
import app.util.ResourceUtil

@Stable
class CommentInspireDataManager(private val incentiveConfig: CommentIncentiveConfigVO) {
    // currentState: Triple(文字长度, 图片数量， 视频数量)
    private val inspireState = MutableStateFlow(Triple(0, 0, 0))

    private var scene: Int = incentiveConfig.scene
    /**
     * The weights add to 1, so full text plus either met media requirement gives progress 1.0.
     */
    private val pictureWeight = 0.25f
    private val textWeight = 0.75f

    /**
     * Scene 1 starts on the task activity, and any other scene uses only the expert experience
     * activity.
     */
    private var activityConfig =
        if (scene == 1) incentiveConfig.taskActivityConfig else incentiveConfig.expertExperienceActivityConfig

    private val rewardRule = activityConfig?.condition
    /**
     * Built with no state, so it is the award text whenever an award exists; the not-reached
     * branch of the flow rebuilds it on each emission.
     */
    private var hintText = buildHintText(null, rewardRule, activityConfig?.award)

    private fun AnnotatedString.Builder.appendAward(award: AwardVO) {
        append(award.prefix)
        // A zero amount skips the red figure and leaves only the prefix and the description.
        if (award.value != 0) {
            withStyle(SpanStyle(color = Color.Red)) { append("${award.value}元") }
        }
        append(award.desc)
    }

    private fun calculateProgress(
        currentState: Triple<Int, Int, Int>,
        rewardRule: ExpertExperienceActivityConfigVO.CommentRewardRuleVO?
    ): Pair<Float, String> {
        if (rewardRule == null)
            return Pair(0f, "0%")
        // Capped at 1, and a 0/0 NaN (no text required and none typed) counts as met; for example,
        // minTextSize 100 with 40 characters gives 0.4.
        val textRatio = (currentState.first.toFloat() / rewardRule.minTextSize).coerceAtMost(1f)
            .let { if (it.isNaN()) 1f else it }
        // The better of the picture and video ratios counts, capped at 1, with NaN from a zero
        // requirement counting as met; for example, 1 of 3 pictures and 0 of 1 video gives 0.333.
        val imageRatio =
            (max(
                currentState.second.toFloat() / rewardRule.pictureNum,
                currentState.third / rewardRule.videoNum.toFloat()
            )).coerceAtMost(1f).let { if (it.isNaN()) 1f else it }
        // 保留三位小数
        val progress = ((textRatio * textWeight + imageRatio * pictureWeight) * 1000f).roundToInt() / 1000f
        // Continuing the example, 0.4*0.75 + 0.333*0.25 = 0.38333 is rounded to 0.383 and shown as
        // "38.3%".
        val percent = "%.1f".format(100 * progress) + "%"
        return Pair(progress, percent)
    }

    fun createInspireStateFlow(): Flow<CommentInspireState?> = inspireState.map { currentState ->
        // 任务活动已达标时切换到达人体验活动
        var taskReached = false
        val currentConfig = if (scene == 1) {
            // Checked against the task rule captured at construction.
            if (reachesThreshold(currentState)) {
                taskReached = true
                incentiveConfig.expertExperienceActivityConfig
            } else {
                incentiveConfig.taskActivityConfig
            }
        } else {
            incentiveConfig.expertExperienceActivityConfig
        }
        val finalState = currentConfig?.let {
            if (!taskReached) {
                val pair = calculateProgress(currentState, it.condition)
                val inputDescText = buildInspireText(currentState, it.condition)
                // In this branch it.condition and rewardRule come from the same config, so the
                // hint matches the progress and becomes null once that rule is met.
                hintText = buildHintText(currentState, rewardRule, activityConfig?.award)
                CommentInspireState(
                    inputDesc = inputDescText,
                    awardDesc = hintText,
                    progress = pair.first,
                    progressDesc = pair.second,
                    null
                )
            } else {
                // The task rule is met here, so progress is 1.0 with "100.0%", and the prompt
                // falls through to the submit hint with the task award.
                val pair = calculateProgress(currentState, rewardRule)
                val inputDescText = buildInspireText(currentState, rewardRule)
                // Prompt for the expert experience activity, with its award appended while its
                // rule is unmet.
                val nextTaskDesc = buildCombinedText(currentState, it.condition, it.award)
                CommentInspireState(
                    inputDesc = inputDescText,
                    awardDesc = null,
                    progress = pair.first,
                    progressDesc = pair.second,
                    nextTaskDesc = nextTaskDesc
                )
            }
        }
        finalState
    }

    private fun buildHintText(
        currentState: Triple<Int, Int, Int>?,
        condition: ExpertExperienceActivityConfigVO.CommentRewardRuleVO?,
        award: AwardVO?
    ): AnnotatedString? {
        // The award shows while the rule is unmet or when there is no state; a null condition
        // never counts as met, so the award then always shows.
        return if (award != null && (currentState == null || !reachesThreshold(currentState, condition))) {
            buildAnnotatedString {
                appendAward(award)
            }
        } else {
            null
        }
    }

    private fun buildSubmitHint(award: AwardVO?): AnnotatedString {
        return buildAnnotatedString {
            append("提交评价，")
            award?.let { appendAward(it) }
        }
    }

    private fun buildInspireText(
        currentState: Triple<Int, Int, Int>?,
        condition: ExpertExperienceActivityConfigVO.CommentRewardRuleVO?,
        hasDefaultHint: Boolean = false
    ): AnnotatedString? {
        if (currentState == null || condition == null) return null
        // For example, minTextSize 100 with 40 characters gives "再写60字"; zero or a negative value
        // means the text part is done.
        val missingTextSize = condition.minTextSize - currentState.first
        val textHint = if (missingTextSize > 0) {
            buildAnnotatedString {
                append("再写")
                withStyle(SpanStyle(color = Color.Red)) { append("$missingTextSize") }
                append("字")
            }
        } else {
            null
        }

        // True only when both pictures and videos are below their counts, since either one meets
        // the media part.
        val meetsImageMediaCondition = currentState.second < condition.pictureNum &&
                currentState.third < condition.videoNum
        val imageMediaHint = if (meetsImageMediaCondition) {
            buildAnnotatedString {
                // For example, with text still missing, 1 of 3 pictures and videoMinDuration 10,
                // the full prompt reads "再写60字+10s视频/2张图片".
                if (missingTextSize > 0) append("+") else append("再添加")
                withStyle(SpanStyle(color = Color.Red)) { append("${condition.videoMinDuration}") }
                append("s视频/")
                withStyle(SpanStyle(color = Color.Red)) { append("${(condition.pictureNum - currentState.second)}") }
                append("张图片")
            }
        } else {
            null
        }

        return when {
            // 文本字数、图片数量、视频数量均已满足条件
            textHint == null && imageMediaHint == null -> {
                // 默认样式
                if (hasDefaultHint) {
                    buildAnnotatedString {
                        val text = ResourceUtil.getString(R.string.cca_comment_reward_hint)
                        append(text)
                    }
                } else {
                    // Without the default hint it invites submission with the award of the
                    // construction-time activity.
                    buildSubmitHint(activityConfig?.award)
                }
            }

            // 文本字数或图片、视频数量存在未满足的条件
            else -> {
                if (textHint != null && imageMediaHint != null) textHint.plus(imageMediaHint) else textHint ?: imageMediaHint
            }
        }
    }

    private fun buildCombinedText(
        currentState: Triple<Int, Int, Int>,
        condition: ExpertExperienceActivityConfigVO.CommentRewardRuleVO?,
        award: AwardVO?
    ): AnnotatedString? {
        // Passing true makes an already-met rule show the resource hint instead of the submit
        // hint.
        val inspireText = buildInspireText(currentState, condition, true)
        val hintText = buildHintText(currentState, condition, award)
        val delimiter = buildAnnotatedString { append("，") }
        // The award part is appended only when both parts exist, so a null prompt drops the award
        // too.
        return if (hintText != null && inspireText != null) inspireText.plus(delimiter).plus(hintText) else inspireText
    }

    private fun reachesThreshold(
        currentState: Triple<Int, Int, Int>,
        rewardRule: ExpertExperienceActivityConfigVO.CommentRewardRuleVO? = this.rewardRule
    ): Boolean {
        // Text must reach minTextSize and pictures or videos must reach their count; a null rule
        // is never reached.
        return rewardRule != null &&
                currentState.first >= rewardRule.minTextSize &&
                (currentState.second >= rewardRule.pictureNum || currentState.third >= rewardRule.videoNum)
    }

    fun updateState(textLength: Int, picturesCount: Int, videosCount: Int) {
        // A StateFlow ignores a value equal to the current one, so the same counts again trigger
        // no new mapping.
        inspireState.update { Triple(textLength, picturesCount, videosCount) }
    }
}
