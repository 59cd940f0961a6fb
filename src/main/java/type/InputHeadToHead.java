/*
 * Holds one side's head-to-head statistics in final fields and turns them into a GraphQL input
 * object through Apollo's marshaller. The constructor stores each argument as given without
 * checking or converting it. Later, marshal writes each field under its schema name with
 * writeString, so any number must already be formatted as text by the caller. The object never
 * changes after construction, so every marshal call writes the same values.
 */
package type;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * GraphQL input type InputHeadToHead: one side's match statistics as MatchScoreMutation sends them. The
 * fields mirror the headToHead selection of the match operations (every statistic is a String).
 */
public final class InputHeadToHead implements InputType {
  /**
   * This is the only field marked non-null, but nothing here checks it, so whatever the caller
   * passes is written as is.
   */
  public final @Nonnull String id;

  public final @Nullable String totalMatchesPlayedWin;

  public final @Nullable String totalPoints;

  public final @Nullable String wonOnOwnServe;

  public final @Nullable String lostOnOwnServe;

  public final @Nullable String wonOnOpponentServe;

  public final @Nullable String lostOnOpponentServe;

  public final @Nullable String longestPointStreak;

  public final @Nullable String biggestLead;

  public final @Nullable String greatestDeficitOvercome;

  public final @Nullable String game;

  public InputHeadToHead(@Nonnull String id, @Nullable String totalMatchesPlayedWin, @Nullable String totalPoints,
      @Nullable String wonOnOwnServe, @Nullable String lostOnOwnServe, @Nullable String wonOnOpponentServe,
      @Nullable String lostOnOpponentServe, @Nullable String longestPointStreak, @Nullable String biggestLead,
      @Nullable String greatestDeficitOvercome, @Nullable String game) {
    this.id = id;
    this.totalMatchesPlayedWin = totalMatchesPlayedWin;
    this.totalPoints = totalPoints;
    this.wonOnOwnServe = wonOnOwnServe;
    this.lostOnOwnServe = lostOnOwnServe;
    this.wonOnOpponentServe = wonOnOpponentServe;
    this.lostOnOpponentServe = lostOnOpponentServe;
    this.longestPointStreak = longestPointStreak;
    this.biggestLead = biggestLead;
    this.greatestDeficitOvercome = greatestDeficitOvercome;
    this.game = game;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    // The anonymous marshaller reads the outer final fields only when marshal runs; it keeps no
    // copies of its own.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // These string keys are what the server sees. Renaming a Java field leaves them unchanged,
        // so a schema change has to be made here too.
        writer.writeString("id", id);
        writer.writeString("totalMatchesPlayedWin", totalMatchesPlayedWin);
        writer.writeString("totalPoints", totalPoints);
        writer.writeString("wonOnOwnServe", wonOnOwnServe);
        writer.writeString("lostOnOwnServe", lostOnOwnServe);
        writer.writeString("wonOnOpponentServe", wonOnOpponentServe);
        writer.writeString("lostOnOpponentServe", lostOnOpponentServe);
        writer.writeString("longestPointStreak", longestPointStreak);
        writer.writeString("biggestLead", biggestLead);
        writer.writeString("greatestDeficitOvercome", greatestDeficitOvercome);
        // Writes follow the constructor's parameter order, ending with game; every field is
        // written, whether set or null.
        writer.writeString("game", game);
      }
    };
  }
}
