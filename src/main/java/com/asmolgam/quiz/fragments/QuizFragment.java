/*
 * Builds a quiz screen in code: a status bar with the hint button, a frame for the question and an
 * area for the answers, side by side in landscape. onCreate resumes the unfinished game in
 * GameState for the same mode or starts a new one. showQuestion then rebuilds the question and the
 * answers for each step, and subclasses supply bindAnswers and showHint. After an answer,
 * onAnswered saves and posts next to the main-thread handler; timed games also post tick every
 * second.
 */
package com.asmolgam.quiz.fragments;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.asmolgam.quiz.views.ScalableTextView;
import com.asmolgam.switzerland.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.Home;
import app.mode.Hints;
import app.mode.ModeFactory;
import app.quiz.BaseQuizMode;
import app.quiz.Quiz;
import app.quiz.core.model.QuizItem;
import app.quiz.core.model.QuizTypes;
import app.quiz.core.model.SvgImage;
import app.quiz.core.util.ResourceText;
import app.quiz.core.util.ViewUtils;
import app.state.GameState;

/**
 * The screen of one quiz mode, named by the argument "mode": a status line with the Hint button,
 * the question, the answer area, and at the end of a game its result with Play again. The game
 * in play is kept in GameState, so a rebuilt screen goes on with it.
 */
public abstract class QuizFragment extends Fragment {

    // ms that an answered question stays before the next one
    public static final long ANSWER_DELAY = 800;
    public static final int RIGHT_COLOR = 0xFF81C784;
    public static final int WRONG_COLOR = 0xFFE57373;
    public static final int TILE_COLOR = 0xFFE0E0E0;

    public String modeName;
    public BaseQuizMode mode;
    public QuizTypes quiz;
    /**
     * Views hidden by markAnswer until showAnswers; cleared with each question so old views are
     * not kept.
     */
    public final List<View> answerViews = new ArrayList<>();
    /**
     * Bound to the main looper, so delayed steps run on the UI thread and can change views.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int mSmallestFontSize;
    public int mQuestionFontSize;
    public TextView statusView;
    public Button hintButton;
    public FrameLayout questionFrame;
    public LinearLayout answerArea;

    /**
     * Takes the mode and its game in play, or starts a game.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        modeName = getArguments().getString("mode");
        mode = ModeFactory.getQuizMode(modeName);
        GameState state = GameState.getInstance();
        // Resumes only an unfinished game of the same mode; a finished game or another mode's game
        // is replaced.
        if (modeName.equals(state.modeName) && state.quiz != null && !state.quiz.finished)
            quiz = state.quiz;
        else
            newGame();
        mSmallestFontSize = getResources().getDimensionPixelSize(R.dimen.smallest_font_size);
        mQuestionFontSize = getResources().getDimensionPixelSize(R.dimen.question_font_size);
    }

    public void newGame() {
        // Each game gets a new Random, and GameState then points at it so a rebuilt screen picks
        // it up.
        quiz = mode.newGame(new Random());
        GameState.getInstance().modeName = modeName;
        GameState.getInstance().quiz = quiz;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        statusView = new TextView(context);
        // Width 0 with weight 1 lets the status text take whatever space the hint button leaves.
        bar.addView(statusView, new LinearLayout.LayoutParams(0, -2, 1));
        hintButton = new Button(context);
        hintButton.setOnClickListener(v -> onHint());
        bar.addView(hintButton);
        root.addView(bar);
        // landscape: the question and the answers side by side, each half the width
        boolean landscape = ViewUtils.isLandscape(context);
        LinearLayout body = root;
        if (landscape) {
            body = new LinearLayout(context);
            // In landscape this horizontal layout takes all the height below the bar.
            root.addView(body, new LinearLayout.LayoutParams(-1, 0, 1));
        }
        questionFrame = new FrameLayout(context);
        // With weight 1 each, the question and the answers split the width in landscape and the
        // height in portrait.
        body.addView(questionFrame, landscape ? new LinearLayout.LayoutParams(0, -1, 1)
                : new LinearLayout.LayoutParams(-1, 0, 1));
        answerArea = new LinearLayout(context);
        answerArea.setOrientation(LinearLayout.VERTICAL);
        body.addView(answerArea, landscape ? new LinearLayout.LayoutParams(0, -1, 1)
                : new LinearLayout.LayoutParams(-1, 0, 1));
        // Runs after questionFrame and answerArea exist, because it fills both.
        showQuestion();
        // A resumed timed game also restarts its ticking here.
        if (quiz.isTimed())
            handler.post(this::tick);
        return root;
    }

    @Override
    public void onDestroyView() {
        // Drops pending next and tick posts, which would otherwise reach the views of a destroyed
        // screen.
        handler.removeCallbacksAndMessages(null);
        answerViews.clear();
        super.onDestroyView();
    }

    /**
     * Shows the current question, or the result once the game is over.
     */
    public void showQuestion() {
        // Both containers are emptied first, so subclasses always bind into empty views.
        questionFrame.removeAllViews();
        answerArea.removeAllViews();
        answerViews.clear();
        if (quiz.finished) {
            showResult();
            return;
        }
        View question = createQuestionView(quiz, mSmallestFontSize, mQuestionFontSize);
        if (question != null) {
            adjustQuestionView(question, quiz);
            questionFrame.addView(question);
            // Fades the question in over 300 ms unless the mode turns this off.
            if (!quiz.options.has(Quiz.QuizOption.NO_QUESTION_ANIMATION)) {
                question.setAlpha(0);
                question.animate().alpha(1).setDuration(300);
            }
        }
        bindAnswers(answerArea);
        // Runs last, so the status shows the count for the question just built.
        updateStatus();
    }

    /**
     * The asked field of the current item: its text, picture or map.
     */
    public View createQuestionView(QuizTypes quiz, int smallestFontSize, int questionFontSize) {
        QuizItem item = quiz.getCurrentItem();
        // Question views get no padding and large set to true; adjustQuestionView pads them
        // afterwards.
        return item == null ? null : createFieldView(item, quiz.questionField, 0, smallestFontSize,
                questionFontSize, true);
    }

    /**
     * Pads the question by the mode's padding.
     */
    public void adjustQuestionView(View questionView, QuizTypes quiz) {
        // A padding of 8 dp on a screen with density 2.0 gives 16 px.
        int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                quiz.options.padding, getResources().getDisplayMetrics()));
        questionView.setPadding(padding, padding, padding, padding);
    }

    /**
     * A view of one field of an item: a map (kind 4), a picture (kind 5) or its text.
     */
    public View createFieldView(QuizItem item, String field, int padding, int smallestFontSize,
                                int fontSize, boolean large) {
        // Kind 4 needs getValue to return an SvgImage; any kind other than 4 or 5 is shown as
        // text.
        switch (item.getValueType(field)) {
            case 4: {
                ImageView view = new ImageView(getContext());
                ViewUtils.setSvg((SvgImage) item.getValue(field), view, padding);
                return view;
            }
            case 5:
                // The literal false turns off adjustViewBounds; large picks full or half scale in
                // setImage.
                return createImageView(item.getResourceId(field), padding,
                        ImageView.ScaleType.CENTER_INSIDE, false, large);
        }
        return createTextView(ResourceText.getText(getContext(), item.getResourceId(field)), padding,
                smallestFontSize, fontSize);
    }

    /**
     * Fills the answer area for the current question.
     */
    public abstract void bindAnswers(LinearLayout area);

    /**
     * Shows the answer that a hint gives.
     */
    public abstract void showHint();

    public void onHint() {
        // Allows at most one hint per question, and none once the question is answered or the game
        // is over.
        if (quiz.finished || quiz.answered || quiz.hintUsed)
            return;
        if (!Hints.INSTANCE.hasHints(1)) {
            Toast.makeText(getContext(), R.string.no_hints, Toast.LENGTH_SHORT).show();
            return;
        }
        // The hint is spent before it is shown; QuizTypes then counts the question as wrong when
        // it is answered.
        Hints.INSTANCE.addHints(-1);
        quiz.useHint();
        showHint();
        updateStatus();
    }

    /**
     * After an answer has been given to quiz: saves, then shows the next question.
     */
    public void onAnswered() {
        // Hint data is saved after every answer.
        Hints.INSTANCE.saveData(false);
        updateStatus();
        // The delay keeps the coloured answer on screen for ANSWER_DELAY ms before the next
        // question.
        handler.postDelayed(this::next, ANSWER_DELAY);
    }

    public void next() {
        // When the game has just ended, the data is saved once more, and showQuestion then shows
        // the result.
        if (!quiz.nextQuestion())
            Hints.INSTANCE.saveData(false);
        showQuestion();
    }

    void tick() {
        if (quiz.finished)
            return;
        // When time is up, pending posts are dropped and next lets nextQuestion end the game.
        if (quiz.getTimeLeft() == 0) {
            handler.removeCallbacksAndMessages(null);
            next();
            return;
        }
        updateStatus();
        // Posts itself again every second; the chain stops when the game ends or the view is
        // destroyed.
        handler.postDelayed(this::tick, 1000);
    }

    public void updateStatus() {
        statusView.setText(statusText());
        hintButton.setText(getString(R.string.hint, Hints.INSTANCE.getHints()));
        // Hidden after the game ends and for modes whose hasHints returns false.
        hintButton.setVisibility(quiz.finished || !hasHints() ? View.GONE : View.VISIBLE);
        // Lets the host activity refresh its own hint display when it is Home.
        if (getActivity() instanceof Home)
            ((Home) getActivity()).updateHints();
    }

    public CharSequence statusText() {
        return quiz.isTimed()
                ? getString(R.string.status_timed, (quiz.getTimeLeft() + 999) / 1000, quiz.rightCount)
                : getString(R.string.status, quiz.getAsked(), quiz.questions.size(), quiz.rightCount);
    }

    public boolean hasHints() {
        return true;
    }

    public CharSequence resultText() {
        // The total is right plus wrong answers, so every repeat of a question is counted.
        return getString(R.string.result, quiz.rightCount, quiz.rightCount + quiz.wrongCount) + "\n"
                + getString(mode.isCompleted() ? R.string.completed : R.string.not_completed);
    }

    public void showResult() {
        // Stops the ticking while the result is on screen; Play again restarts it for timed games.
        handler.removeCallbacksAndMessages(null);
        TextView result = createTextView(resultText(), 0, mSmallestFontSize, mQuestionFontSize);
        questionFrame.addView(result);
        Button again = new Button(getContext());
        again.setText(R.string.play_again);
        again.setOnClickListener(v -> {
            // The new game is stored in GameState before the screen is redrawn.
            newGame();
            showQuestion();
            if (quiz.isTimed())
                handler.post(this::tick);
        });
        answerArea.addView(again);
        updateStatus();
    }

    public ScalableTextView createTextView(CharSequence text, int padding, int smallestFontSize,
                                           int fontSize) {
        ScalableTextView view = new ScalableTextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setPadding(padding, padding, padding, padding);
        view.setTextSizes(smallestFontSize, fontSize);
        view.setText(text);
        return view;
    }

    public ImageView createImageView(int resId, int padding, ImageView.ScaleType scaleType,
                                     boolean adjustViewBounds, boolean large) {
        ImageView view = new ImageView(getContext());
        view.setPadding(padding, padding, padding, padding);
        view.setScaleType(scaleType);
        view.setAdjustViewBounds(adjustViewBounds);
        setImage(resId, view, large);
        return view;
    }

    public void setImage(int resId, ImageView view, boolean large) {
        ViewUtils.setImage(resId, view, large);
    }

    /**
     * Marks a view as part of the answer: hidden until the answer is shown.
     */
    public void markAnswer(View view) {
        answerViews.add(view);
        // INVISIBLE keeps the view's space, so the layout does not shift when the answer is shown.
        view.setVisibility(View.INVISIBLE);
    }

    public void showAnswers() {
        for (View view : answerViews)
            view.setVisibility(View.VISIBLE);
    }

    public void setItemText(TextView view, QuizItem item, String field) {
        // A missing resource (id 0) gives empty text.
        view.setText(ResourceText.getText(getContext(), item.getResourceId(field)));
    }
}
