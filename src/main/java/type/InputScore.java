/*
 * Carries one side's score for a match mutation and turns it into a GraphQL input object through
 * Apollo's marshaller. Each field is written with the writer method for its type: strings,
 * integers, booleans, and a list of integers for the points.
 */
package type;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * GraphQL input type InputScore: one side's score as MatchScoreMutation sends it. The fields mirror the
 * score selection of the match operations.
 */
public final class InputScore implements InputType {
  public final @Nonnull String id;

  public final @Nullable Integer gamesWon;

  public final @Nullable String wlt;

  public final @Nullable Integer order;

  public final @Nullable Boolean isServing;

  public final @Nullable Boolean isRecieving;

  public final @Nullable String playerServing;

  public final @Nullable List<Integer> scoreList;

  public InputScore(@Nonnull String id, @Nullable Integer gamesWon, @Nullable String wlt, @Nullable Integer order,
      @Nullable Boolean isServing, @Nullable Boolean isRecieving, @Nullable String playerServing,
      @Nullable List<Integer> scoreList) {
    this.id = id;
    this.gamesWon = gamesWon;
    this.wlt = wlt;
    this.order = order;
    this.isServing = isServing;
    this.isRecieving = isRecieving;
    this.playerServing = playerServing;
    // The caller's list reference is stored, not copied, so changes made to that list before
    // marshalling are what get sent.
    this.scoreList = scoreList;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("id", id);
        // Boxed Integer and Boolean values let an unset field reach the writer as null instead of
        // as 0 or false.
        writer.writeInt("gamesWon", gamesWon);
        writer.writeString("wlt", wlt);
        writer.writeInt("order", order);
        writer.writeBoolean("isServing", isServing);
        writer.writeBoolean("isRecieving", isRecieving);
        writer.writeString("playerServing", playerServing);
        // A null list is written as a null list writer. Otherwise the ListWriter only walks
        // scoreList when the writer invokes it, emitting one int per element in list order.
        writer.writeList("scoreList", scoreList != null ? new InputFieldWriter.ListWriter() {
          @Override
          public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
            for (Integer $item : scoreList) {
              listItemWriter.writeInt($item);
            }
          }
        } : null);
      }
    };
  }
}
