/*
 * Activity whose only lifecycle work is inflating its layout in onCreate; every other method is a
 * standalone public helper that reads no fields and shares no state, so the helpers can be called
 * in any order and on any instance. The helpers fall into a few repeated shapes: a ten-step loop
 * with no body, returning a freshly allocated Date, comparing repeated wall-clock readings and
 * printing which branch won, rethrowing a checked exception as an unchecked one, and printing a
 * fixed greeting to standard output.
 */
package bookshelf.reader.app.ui.filler;

import android.app.Activity;
import android.os.Bundle;

import bookshelf.reader.app.R;

import java.util.Date;

/**
 * Declares no fields, so every instance method behaves the same whichever instance or thread calls
 * it.
 */
public class FillerActivity extends Activity {

    /**
     * Counts i from 0 to 9 and then returns; i is local and the body is empty, so a call has no
     * effect that a caller can see.
     */
    public void runEmptyLoop1() {
        for (int i = 0; i < 10; i++) {
            // empty loop
        }
    }

    /**
     * Each call allocates a new Date holding the current wall-clock time in milliseconds; the
     * object is mutable but not shared, so a caller can change it without affecting other callers.
     */
    public Date getCurrentDate1() {
        return new Date();
    }

    public void checkClockDirection1() {
        // Only this first clock reading is kept; each later comparison reads the clock again, so
        // the branches compare refTime against different, later readings.
        long refTime = System.currentTimeMillis();
        // This branch runs only when the wall clock moved backwards between the two reads, for
        // instance after a system time change, since currentTimeMillis reports wall-clock time.
        if (System.currentTimeMillis() < refTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == refTime){
            System.out.println("Time stood still!");
        } else { // System.currentTimeMillis() > refTime
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Never returns normally: the checked Exception with message "Failed" is caught at once and
     * rethrown wrapped, so callers need no throws clause and find the original as the cause of the
     * RuntimeException.
     */
    public void throwWrappedFailure1() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void runEmptyLoop2() {
        for (int i = 0; i < 10; i++) {
            // empty loop
        }
    }

    public void runEmptyLoop3() {
        for (int i = 0; i < 10; i++) {
            // empty loop
        }
    }

    public void throwWrappedFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void runEmptyLoop4() {
        for (int i = 0; i < 10; i++) {
            // empty loop
        }
    }

    public Date getCurrentDate2() {
        return new Date();
    }

    public void runEmptyLoop5() {
        for (int i = 0; i < 10; i++) {
            // empty loop
        }
    }

    public void throwWrappedFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date getCurrentDate3() {
        return new Date();
    }

    public Date getCurrentDate4() {
        return new Date();
    }

    public void runEmptyLoop6() {
        for (int i = 0; i < 10; i++) {
            // empty loop
        }
    }

    public Date getCurrentDate5() {
        return new Date();
    }

    public void throwWrappedFailure4() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Same three-read comparison as checkClockDirection1; output goes to standard output, which on
     * Android is normally routed to the system log.
     */
    public void checkClockDirection2() {
        long refTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < refTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == refTime){
            System.out.println("Time stood still!");
        } else { // System.currentTimeMillis() > refTime
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedFailure5() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void checkClockDirection3() {
        long refTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < refTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == refTime){
            System.out.println("Time stood still!");
        } else { // System.currentTimeMillis() > refTime
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCurrentDate6() {
        return new Date();
    }

    public Date getCurrentDate7() {
        return new Date();
    }

    public void throwWrappedFailure6() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Like the other date helpers, it returns a separate Date per call, so two calls never share
     * an instance.
     */
    public Date getCurrentDate8() {
        return new Date();
    }

    public void checkClockDirection4() {
        long refTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < refTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == refTime){
            System.out.println("Time stood still!");
        } else { // System.currentTimeMillis() > refTime
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockDirection5() {
        long refTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < refTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == refTime){
            System.out.println("Time stood still!");
        } else { // System.currentTimeMillis() > refTime
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCurrentDate9() {
        return new Date();
    }

    public void throwWrappedFailure7() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date getCurrentDate10() {
        return new Date();
    }

    public void throwWrappedFailure8() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void checkClockDirection6() {
        long refTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < refTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == refTime){
            System.out.println("Time stood still!");
        } else { // System.currentTimeMillis() > refTime
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockDirection7() {
        long refTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < refTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == refTime){
            System.out.println("Time stood still!");
        } else { // System.currentTimeMillis() > refTime
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedFailure9() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date getCurrentDate11() {
        return new Date();
    }

    /**
     * Static, so it runs without an activity instance; the argument is never read, so null or an
     * empty array both just print Hello.
     */
    public static void printGreeting1(String[] mParts) {
        System.out.println("Hello");
    }

    public Date getCurrentDate12() {
        return new Date();
    }

    public static void printGreeting2(String[] mParts) {
        System.out.println("Hello");
    }

    public static void printGreeting3(String[] mParts) {
        System.out.println("Hello");
    }

    public void throwWrappedFailure10() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date getCurrentDate13() {
        return new Date();
    }

    public static void printGreeting4(String[] mParts) {
        System.out.println("Hello");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before anything else here; an Android activity that skips the superclass
        // onCreate fails with an exception when it starts.
        super.onCreate(savedInstanceState);
        // Inflates the layout resource and makes it the window content; no view from it is looked
        // up afterwards in this class.
        setContentView(R.layout.ic_bookshelf_reader_app_ui_filler_activity_filler);
    }

    public Date getCurrentDate14() {
        return new Date();
    }

    public void throwWrappedFailure11() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public static void printGreeting5(String[] mParts) {
        System.out.println("Hello");
    }

    public static void printGreeting6(String[] mParts) {
        System.out.println("Hello");
    }

    public static void printGreeting7(String[] mParts) {
        System.out.println("Hello");
    }

    public Date getCurrentDate15() {
        return new Date();
    }

    public static void printGreeting8(String[] mParts) {
        System.out.println("Hello");
    }

    public void throwWrappedFailure12() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public static void printGreeting9(String[] mParts) {
        System.out.println("Hello");
    }

    public static void printGreeting10(String[] mParts) {
        System.out.println("Hello");
    }

    public static void printGreeting11(String[] mParts) {
        System.out.println("Hello");
    }

    /**
     * Last of the identical greeting helpers; like the others it writes one line and returns
     * nothing.
     */
    public static void printGreeting12(String[] mParts) {
        System.out.println("Hello");
    }
}
