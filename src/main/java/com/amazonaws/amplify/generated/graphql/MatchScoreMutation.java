/*
 * Describes one GraphQL mutation, MatchScore, for the Apollo Android client: it holds the query
 * text, the eight input variables, and the typed response model that the client fills in. A caller
 * builds an instance through the constructor or Builder, and both require eventId and matchId.
 * Variables then supplies the inputs in two forms: a name-to-value map, and a marshaller that
 * writes each input, with list items written by their own marshallers. On the way back,
 * Data.Mapper reads the matchScore object and hands the nested reading to MatchScore.Mapper, which
 * uses Score.Mapper and HeadToHead.Mapper for each list element. Each response class also has a
 * marshaller that writes its fields in the same order it reads them, plus value-based equals,
 * hashCode and toString, with the hash and string cached after first use.
 */
package com.amazonaws.amplify.generated.graphql;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import type.InputHeadToHead;
import type.InputScore;

/**
 * Ties the three generic slots together: the raw response type and the wrapped type are both Data,
 * so wrapData returns its input unchanged, and Variables carries the inputs. The only instance
 * state is the final variables field.
 */
public final class MatchScoreMutation implements Mutation<MatchScoreMutation.Data, MatchScoreMutation.Data, MatchScoreMutation.Variables> {
  /**
   * Query text sent to the server. The variable list declares eventId and matchId as non-null
   * (String!), matching the null checks in the constructor and Builder.build. The selection set
   * lists fields in the same order as the $responseFields arrays of MatchScore, Score and
   * HeadToHead. Adding a selected field therefore means updating this text and, in that class, the
   * $responseFields array, constructor, Mapper, marshaller, equals, hashCode and toString
   * together.
   */
  public static final String OPERATION_DEFINITION = "mutation MatchScore($eventId: String!, $matchId: String!, $matchStatus: String, $isLoading: Boolean, $updateServe: Boolean, $isMatchStats: Boolean, $score: [InputScore], $headToHead: [InputHeadToHead]) {\n"
      + "  matchScore(eventId: $eventId, matchId: $matchId, matchStatus: $matchStatus, isLoading: $isLoading, updateServe: $updateServe, isMatchStats: $isMatchStats, score: $score, headToHead: $headToHead) {\n"
      + "    __typename\n"
      + "    eventId\n"
      + "    matchId\n"
      + "    matchStatus\n"
      + "    isLoading\n"
      + "    updateServe\n"
      + "    isMatchStats\n"
      + "    score {\n"
      + "      __typename\n"
      + "      id\n"
      + "      gamesWon\n"
      + "      wlt\n"
      + "      order\n"
      + "      isServing\n"
      + "      isRecieving\n"
      + "      playerServing\n"
      + "      scoreList\n"
      + "    }\n"
      + "    headToHead {\n"
      + "      __typename\n"
      + "      id\n"
      + "      totalMatchesPlayedWin\n"
      + "      totalPoints\n"
      + "      wonOnOwnServe\n"
      + "      lostOnOwnServe\n"
      + "      wonOnOpponentServe\n"
      + "      lostOnOpponentServe\n"
      + "      longestPointStreak\n"
      + "      biggestLead\n"
      + "      greatestDeficitOvercome\n"
      + "      game\n"
      + "    }\n"
      + "  }\n"
      + "}";


  /**
   * No fragments are appended, so the document sent is exactly the operation definition.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * Matches the name after the mutation keyword in OPERATION_DEFINITION. It is static and
   * stateless, so every instance shares it.
   */
  public static final OperationName operationName = new OperationName() {
    @Override
    public String name() {
      return "MatchScore";
    }
  };

  /**
   * Holds every input value; it is set once in the constructor and returned as is by variables().
   */
  public final MatchScoreMutation.Variables variables;

  /**
   * Builds the variables directly, without Builder. eventId and matchId are checked here because
   * the Variables constructor accepts null without complaint. The six other inputs may be null and
   * are stored as given.
   */
  public MatchScoreMutation(@Nonnull String eventId, @Nonnull String matchId, @Nullable String matchStatus, @Nullable Boolean isLoading, @Nullable Boolean updateServe, @Nullable Boolean isMatchStats, @Nullable List<InputScore> score, @Nullable List<InputHeadToHead> headToHead) {
    Utils.checkNotNull(eventId, "eventId == null");
    Utils.checkNotNull(matchId, "matchId == null");
    // List arguments are passed by reference, so later changes the caller makes to score or
    // headToHead show up both in the variables and in valueMap.
    variables = new MatchScoreMutation.Variables(eventId, matchId, matchStatus, isLoading, updateServe, isMatchStats, score, headToHead);
  }

  /**
   * Returns a fixed identifier string for this operation. It is a literal, not derived from the
   * variables, so every instance reports the same value.
   */
  @Override
  public String operationId() {
    return "19c00ccb39f0e330386fde1226a3e914185af484604d9d118150dfce18db8558";
  }

  /**
   * Same text for every instance; the variable values travel separately through variables().
   */
  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Data is both the raw and the wrapped type, so the parsed data is returned unchanged.
   */
  @Override
  public MatchScoreMutation.Data wrapData(MatchScoreMutation.Data data) {
    return data;
  }

  /**
   * Returns the same Variables object on every call; no copy is made here.
   */
  @Override
  public MatchScoreMutation.Variables variables() {
    return variables;
  }

  /**
   * Creates a fresh mapper on each call. That mapper builds nested mappers for MatchScore, Score
   * and HeadToHead once and reuses them for every list element it reads.
   */
  @Override
  public ResponseFieldMapper<MatchScoreMutation.Data> responseFieldMapper() {
    return new MatchScoreMutation.Data.Mapper();
  }

  /**
   * Returns the shared static name object.
   */
  @Override
  public OperationName name() {
    return operationName;
  }

  /**
   * Entry point for the fluent alternative to the constructor; see Builder.build for the required
   * fields.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Input values in two forms: typed final fields with accessors, and valueMap, keyed by the
   * GraphQL variable names used in OPERATION_DEFINITION. Both are filled from the same constructor
   * arguments, so they always refer to the same objects.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so iteration follows the constructor's put order:
     * eventId, matchId, matchStatus, isLoading, updateServe, isMatchStats, score, headToHead. The
     * field is transient, so Java serialization leaves it out.
     */
    public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Declared non-null to match String! in the document. This class does not check it; the outer
     * constructor and Builder.build do.
     */
    @Nonnull
    public final String eventId;

    @Nonnull
    public final String matchId;

    /**
     * Optional input: null is stored as is and is still added to valueMap under its name.
     */
    @Nullable
    public final String matchStatus;

    @Nullable
    public final Boolean isLoading;

    @Nullable
    public final Boolean updateServe;

    @Nullable
    public final Boolean isMatchStats;

    /**
     * Stored by reference as passed in. Elements must be non-null, because the marshaller calls
     * marshaller() on each one directly.
     */
    @Nullable
    public final List<InputScore> score;

    @Nullable
    public final List<InputHeadToHead> headToHead;

    /**
     * Assigns each field and records the same value in valueMap, so all eight keys are present
     * even when a value is null. For example, eventId "e1" and matchId "m1" with nothing else set
     * give a map of eight entries, six of them null.
     */
    public Variables(@Nonnull String eventId, @Nonnull String matchId, @Nullable String matchStatus, @Nullable Boolean isLoading, @Nullable Boolean updateServe, @Nullable Boolean isMatchStats, @Nullable List<InputScore> score, @Nullable List<InputHeadToHead> headToHead) {
      this.eventId = eventId;
      this.matchId = matchId;
      this.matchStatus = matchStatus;
      this.isLoading = isLoading;
      this.updateServe = updateServe;
      this.isMatchStats = isMatchStats;
      this.score = score;
      this.headToHead = headToHead;
      this.valueMap.put("eventId", eventId);
      this.valueMap.put("matchId", matchId);
      this.valueMap.put("matchStatus", matchStatus);
      this.valueMap.put("isLoading", isLoading);
      this.valueMap.put("updateServe", updateServe);
      this.valueMap.put("isMatchStats", isMatchStats);
      // The list itself goes into the map, not a marshalled form; elements are converted only in
      // marshaller().
      this.valueMap.put("score", score);
      this.valueMap.put("headToHead", headToHead);
    }

    @Nonnull
    public String eventId() {
      return eventId;
    }

    @Nonnull
    public String matchId() {
      return matchId;
    }

    @Nullable
    public String matchStatus() {
      return matchStatus;
    }

    @Nullable
    public Boolean isLoading() {
      return isLoading;
    }

    @Nullable
    public Boolean updateServe() {
      return updateServe;
    }

    @Nullable
    public Boolean isMatchStats() {
      return isMatchStats;
    }

    @Nullable
    public List<InputScore> score() {
      return score;
    }

    @Nullable
    public List<InputHeadToHead> headToHead() {
      return headToHead;
    }

    /**
     * Returns a read-only view rather than a copy, so callers cannot change the map through it,
     * and the view follows the backing map.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Builds a new marshaller on each call. It captures this object's fields and writes all eight
     * variables in declaration order when marshal is invoked.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Scalars are handed to the writer even when null; what is emitted for a null value is
          // decided by the InputFieldWriter.
          writer.writeString("eventId", eventId);
          writer.writeString("matchId", matchId);
          writer.writeString("matchStatus", matchStatus);
          writer.writeBoolean("isLoading", isLoading);
          writer.writeBoolean("updateServe", updateServe);
          writer.writeBoolean("isMatchStats", isMatchStats);
          // A null list passes a null ListWriter, which keeps null distinct from an empty list. A
          // non-null list gets a writer that emits its elements in list order; an empty list emits
          // no items.
          writer.writeList("score", score != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              // Each element writes itself through its own marshaller, so the nested input fields
              // are defined by InputScore, not here.
              for (InputScore $item : score) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          } : null);
          // Same pattern as score: null stays null, otherwise each InputHeadToHead writes itself
          // in order.
          writer.writeList("headToHead", headToHead != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (InputHeadToHead $item : headToHead) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          } : null);
        }
      };
    }
  }

  /**
   * Mutable, fluent collector of inputs. Its fields start null and are public, so they can also be
   * set directly. Nothing is validated until build, and one Builder can be built more than once,
   * giving separate mutations that share any list objects set on it.
   */
  public static final class Builder {
    /**
     * Annotated non-null for the finished mutation, but it stays null until the setter runs; build
     * rejects a missing value.
     */
    @Nonnull
    public String eventId;

    @Nonnull
    public String matchId;

    @Nullable
    public String matchStatus;

    @Nullable
    public Boolean isLoading;

    @Nullable
    public Boolean updateServe;

    @Nullable
    public Boolean isMatchStats;

    @Nullable
    public List<InputScore> score;

    @Nullable
    public List<InputHeadToHead> headToHead;

    public Builder() {
    }

    /**
     * Each setter stores its argument and returns this so calls can be chained; a later call for
     * the same field overwrites the earlier value.
     */
    public Builder eventId(@Nonnull String eventId) {
      this.eventId = eventId;
      return this;
    }

    public Builder matchId(@Nonnull String matchId) {
      this.matchId = matchId;
      return this;
    }

    /**
     * Passing null here is allowed and has the same effect as never calling the setter.
     */
    public Builder matchStatus(@Nullable String matchStatus) {
      this.matchStatus = matchStatus;
      return this;
    }

    public Builder isLoading(@Nullable Boolean isLoading) {
      this.isLoading = isLoading;
      return this;
    }

    public Builder updateServe(@Nullable Boolean updateServe) {
      this.updateServe = updateServe;
      return this;
    }

    public Builder isMatchStats(@Nullable Boolean isMatchStats) {
      this.isMatchStats = isMatchStats;
      return this;
    }

    /**
     * The list is kept by reference, not copied, both before and after build.
     */
    public Builder score(@Nullable List<InputScore> score) {
      this.score = score;
      return this;
    }

    public Builder headToHead(@Nullable List<InputHeadToHead> headToHead) {
      this.headToHead = headToHead;
      return this;
    }

    /**
     * Checks the two required fields first, so a missing one fails here with a message naming it.
     * The constructor then repeats the same checks and creates Variables.
     */
    public MatchScoreMutation build() {
      Utils.checkNotNull(eventId, "eventId == null");
      Utils.checkNotNull(matchId, "matchId == null");
      return new MatchScoreMutation(eventId, matchId, matchStatus, isLoading, updateServe, isMatchStats, score, headToHead);
    }
  }

  /**
   * Top-level response: a single optional matchScore object.
   */
  public static class Data implements Operation.Data {
    /**
     * One field, matchScore, marked optional by the true argument. Each of its eight arguments has
     * kind Variable and names a variable, so Apollo takes the argument's value from the operation
     * variables rather than from a literal. The keys must match the names in valueMap for that
     * lookup to find them. The condition list is empty, so no include or skip conditions apply.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forObject("matchScore", "matchScore", new UnmodifiableMapBuilder<String, Object>(8)
        .put("isLoading", new UnmodifiableMapBuilder<>(2)
          .put("kind", "Variable")
          .put("variableName", "isLoading")
        .build())
        .put("eventId", new UnmodifiableMapBuilder<>(2)
          .put("kind", "Variable")
          .put("variableName", "eventId")
        .build())
        .put("score", new UnmodifiableMapBuilder<>(2)
          .put("kind", "Variable")
          .put("variableName", "score")
        .build())
        .put("matchStatus", new UnmodifiableMapBuilder<>(2)
          .put("kind", "Variable")
          .put("variableName", "matchStatus")
        .build())
        .put("updateServe", new UnmodifiableMapBuilder<>(2)
          .put("kind", "Variable")
          .put("variableName", "updateServe")
        .build())
        .put("headToHead", new UnmodifiableMapBuilder<>(2)
          .put("kind", "Variable")
          .put("variableName", "headToHead")
        .build())
        .put("isMatchStats", new UnmodifiableMapBuilder<>(2)
          .put("kind", "Variable")
          .put("variableName", "isMatchStats")
        .build())
        .put("matchId", new UnmodifiableMapBuilder<>(2)
          .put("kind", "Variable")
          .put("variableName", "matchId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response carries no matchScore object.
     */
    @Nullable
    public final MatchScore matchScore;

    /**
     * Caches for toString and hashCode, filled lazily on first use; volatile, so a value written
     * by one thread is visible to others.
     */
    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    /**
     * Accepts null, matching the optional flag on the response field.
     */
    public Data(@Nullable MatchScore matchScore) {
      this.matchScore = matchScore;
    }

    /**
     * matchScore mutation
     */
    public @Nullable MatchScore matchScore() {
      return this.matchScore;
    }

    /**
     * Writes the single field back out; a null matchScore is written as null instead of calling a
     * nested marshaller.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], matchScore != null ? matchScore.marshaller() : null);
        }
      };
    }

    /**
     * Built once and cached; matchScore is final, so later calls return the same text. The text
     * includes the nested MatchScore's own toString.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "matchScore=" + matchScore
          + "}";
      }
      return $toString;
    }

    /**
     * Equal when both matchScore values are null or are equal by MatchScore.equals; any argument
     * that is not a Data, including null, gives false.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return (this.matchScore == null) ? (that.matchScore == null) : this.matchScore.equals(that.matchScore);
      }
      return false;
    }

    /**
     * Folds in one field. With matchScore null, h = 1 * 1000003 = 1000003, and 1000003 ^ 0 stays
     * 1000003, which is then cached; a non-null matchScore XORs in its own hash instead.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (matchScore == null) ? 0 : matchScore.hashCode();
        // The value is stored before the flag is set. Both are volatile, so a thread that sees the
        // flag true also sees the stored hash, and a thread that sees false simply recomputes the
        // same value.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Turns a response reader into Data by delegating the nested object to MatchScore.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused on every map call.
       */
      public final MatchScore.Mapper matchScoreFieldMapper = new MatchScore.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the object at index 0 of $responseFields. The inner ObjectReader receives a reader
        // positioned on the matchScore object and passes it to the nested mapper.
        final MatchScore matchScore = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<MatchScore>() {
          @Override
          public MatchScore read(ResponseReader reader) {
            return matchScoreFieldMapper.map(reader);
          }
        });
        // The read result may be null; Data accepts that.
        return new Data(matchScore);
      }
    }
  }

  /**
   * Response model of the matchScore object: required __typename, eventId and matchId, four
   * optional scalars, and two optional lists of nested objects. $responseFields, the Mapper and
   * the marshaller all use the same index order.
   */
  public static class MatchScore {
    /**
     * Index order here drives reading and writing: the Mapper reads the i-th field from entry i,
     * and the marshaller writes it back through the same entry. The false optional flag on the
     * first three entries matches the non-null checks in the constructor.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("eventId", "eventId", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("matchId", "matchId", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("matchStatus", "matchStatus", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isLoading", "isLoading", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("updateServe", "updateServe", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isMatchStats", "isMatchStats", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("score", "score", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("headToHead", "headToHead", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Names the concrete GraphQL type of this object as reported in the response; it is required,
     * so the constructor throws for null.
     */
    @Nonnull
    public final String __typename;

    @Nonnull
    public final String eventId;

    @Nonnull
    public final String matchId;

    @Nullable
    public final String matchStatus;

    @Nullable
    public final Boolean isLoading;

    @Nullable
    public final Boolean updateServe;

    @Nullable
    public final Boolean isMatchStats;

    @Nullable
    public final List<Score> score;

    @Nullable
    public final List<HeadToHead> headToHead;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    /**
     * Throws for a null value in any of the three required fields, so a response lacking one fails
     * at construction instead of producing a partial object. Optional values and lists are kept as
     * given.
     */
    public MatchScore(@Nonnull String __typename, @Nonnull String eventId, @Nonnull String matchId, @Nullable String matchStatus, @Nullable Boolean isLoading, @Nullable Boolean updateServe, @Nullable Boolean isMatchStats, @Nullable List<Score> score, @Nullable List<HeadToHead> headToHead) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.eventId = Utils.checkNotNull(eventId, "eventId == null");
      this.matchId = Utils.checkNotNull(matchId, "matchId == null");
      this.matchStatus = matchStatus;
      this.isLoading = isLoading;
      this.updateServe = updateServe;
      this.isMatchStats = isMatchStats;
      this.score = score;
      this.headToHead = headToHead;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nonnull String eventId() {
      return this.eventId;
    }

    public @Nonnull String matchId() {
      return this.matchId;
    }

    public @Nullable String matchStatus() {
      return this.matchStatus;
    }

    public @Nullable Boolean isLoading() {
      return this.isLoading;
    }

    public @Nullable Boolean updateServe() {
      return this.updateServe;
    }

    public @Nullable Boolean isMatchStats() {
      return this.isMatchStats;
    }

    public @Nullable List<Score> score() {
      return this.score;
    }

    public @Nullable List<HeadToHead> headToHead() {
      return this.headToHead;
    }

    /**
     * Writes the nine fields in $responseFields order; the lists are written element by element
     * through each nested object's own marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], eventId);
          writer.writeString($responseFields[2], matchId);
          writer.writeString($responseFields[3], matchStatus);
          writer.writeBoolean($responseFields[4], isLoading);
          writer.writeBoolean($responseFields[5], updateServe);
          writer.writeBoolean($responseFields[6], isMatchStats);
          // the writer hands over one list item per call
          writer.writeList($responseFields[7], score, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((Score) value).marshaller());
            }
          });
          // Same as score, with each element written by HeadToHead's marshaller.
          writer.writeList($responseFields[8], headToHead, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((HeadToHead) value).marshaller());
            }
          });
        }
      };
    }

    /**
     * Cached after the first call. Lists print through List.toString, which calls each element's
     * toString.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "MatchScore{"
          + "__typename=" + __typename + ", "
          + "eventId=" + eventId + ", "
          + "matchId=" + matchId + ", "
          + "matchStatus=" + matchStatus + ", "
          + "isLoading=" + isLoading + ", "
          + "updateServe=" + updateServe + ", "
          + "isMatchStats=" + isMatchStats + ", "
          + "score=" + score + ", "
          + "headToHead=" + headToHead
          + "}";
      }
      return $toString;
    }

    /**
     * Compares all nine fields. The three required strings are compared without null checks
     * because the constructor guarantees they are set. Optional fields treat two nulls as equal
     * and null versus a value as different.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof MatchScore) {
        MatchScore that = (MatchScore) o;
        // Lists use List.equals, so they match only with the same elements in the same order; a
        // reordered score list makes two objects unequal.
        return this.__typename.equals(that.__typename)
         && this.eventId.equals(that.eventId)
         && this.matchId.equals(that.matchId)
         && ((this.matchStatus == null) ? (that.matchStatus == null) : this.matchStatus.equals(that.matchStatus))
         && ((this.isLoading == null) ? (that.isLoading == null) : this.isLoading.equals(that.isLoading))
         && ((this.updateServe == null) ? (that.updateServe == null) : this.updateServe.equals(that.updateServe))
         && ((this.isMatchStats == null) ? (that.isMatchStats == null) : this.isMatchStats.equals(that.isMatchStats))
         && ((this.score == null) ? (that.score == null) : this.score.equals(that.score))
         && ((this.headToHead == null) ? (that.headToHead == null) : this.headToHead.equals(that.headToHead));
      }
      return false;
    }

    /**
     * Uses the same nine fields in the same order as equals, so equal objects get equal hashes;
     * keep the two in step when fields change. Each step multiplies by 1000003 and XORs in the
     * next field's hash, int overflow wraps, and a null optional field contributes 0.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= eventId.hashCode();
        h *= 1000003;
        h ^= matchId.hashCode();
        h *= 1000003;
        h ^= (matchStatus == null) ? 0 : matchStatus.hashCode();
        h *= 1000003;
        h ^= (isLoading == null) ? 0 : isLoading.hashCode();
        h *= 1000003;
        h ^= (updateServe == null) ? 0 : updateServe.hashCode();
        h *= 1000003;
        h ^= (isMatchStats == null) ? 0 : isMatchStats.hashCode();
        h *= 1000003;
        h ^= (score == null) ? 0 : score.hashCode();
        h *= 1000003;
        h ^= (headToHead == null) ? 0 : headToHead.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Builds a MatchScore from a reader positioned on the object, using one nested mapper for each
     * list element type.
     */
    public static final class Mapper implements ResponseFieldMapper<MatchScore> {
      public final Score.Mapper scoreFieldMapper = new Score.Mapper();

      public final HeadToHead.Mapper headToHeadFieldMapper = new HeadToHead.Mapper();

      @Override
      public MatchScore map(ResponseReader reader) {
        // Fields are read in $responseFields index order. If the reader returns null for a
        // required field, the constructor rejects it.
        final String __typename = reader.readString($responseFields[0]);
        final String eventId = reader.readString($responseFields[1]);
        final String matchId = reader.readString($responseFields[2]);
        final String matchStatus = reader.readString($responseFields[3]);
        final Boolean isLoading = reader.readBoolean($responseFields[4]);
        final Boolean updateServe = reader.readBoolean($responseFields[5]);
        final Boolean isMatchStats = reader.readBoolean($responseFields[6]);
        // For each list element, the ListReader opens the item as an object and passes it to the
        // shared Score mapper.
        final List<Score> score = reader.readList($responseFields[7], new ResponseReader.ListReader<Score>() {
          @Override
          public Score read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Score>() {
              @Override
              public Score read(ResponseReader reader) {
                return scoreFieldMapper.map(reader);
              }
            });
          }
        });
        final List<HeadToHead> headToHead = reader.readList($responseFields[8], new ResponseReader.ListReader<HeadToHead>() {
          @Override
          public HeadToHead read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<HeadToHead>() {
              @Override
              public HeadToHead read(ResponseReader reader) {
                return headToHeadFieldMapper.map(reader);
              }
            });
          }
        });
        // Arguments must follow the constructor's parameter order, which here matches the reading
        // order.
        return new MatchScore(__typename, eventId, matchId, matchStatus, isLoading, updateServe, isMatchStats, score, headToHead);
      }
    }
  }

  /**
   * One entry of the score list: required __typename and id, and optional fields including
   * gamesWon, order and a list of integers in scoreList.
   */
  public static class Score {
    /**
     * Same index convention as MatchScore: entry i is used to read and write the i-th field. Only
     * __typename and id are non-optional.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("gamesWon", "gamesWon", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("wlt", "wlt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("order", "order", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isServing", "isServing", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isRecieving", "isRecieving", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("playerServing", "playerServing", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("scoreList", "scoreList", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    public final String __typename;

    @Nonnull
    public final String id;

    /**
     * Boxed Integer, so a missing value can be null rather than 0.
     */
    @Nullable
    public final Integer gamesWon;

    @Nullable
    public final String wlt;

    @Nullable
    public final Integer order;

    @Nullable
    public final Boolean isServing;

    @Nullable
    public final Boolean isRecieving;

    @Nullable
    public final String playerServing;

    /**
     * List of plain integers, read and written item by item with readInt and writeInt rather than
     * through nested mappers.
     */
    @Nullable
    public final List<Integer> scoreList;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    /**
     * Only __typename and id are null-checked; every other value is stored as given.
     */
    public Score(@Nonnull String __typename, @Nonnull String id, @Nullable Integer gamesWon, @Nullable String wlt, @Nullable Integer order, @Nullable Boolean isServing, @Nullable Boolean isRecieving, @Nullable String playerServing, @Nullable List<Integer> scoreList) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.gamesWon = gamesWon;
      this.wlt = wlt;
      this.order = order;
      this.isServing = isServing;
      this.isRecieving = isRecieving;
      this.playerServing = playerServing;
      this.scoreList = scoreList;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nonnull String id() {
      return this.id;
    }

    public @Nullable Integer gamesWon() {
      return this.gamesWon;
    }

    public @Nullable String wlt() {
      return this.wlt;
    }

    public @Nullable Integer order() {
      return this.order;
    }

    public @Nullable Boolean isServing() {
      return this.isServing;
    }

    public @Nullable Boolean isRecieving() {
      return this.isRecieving;
    }

    public @Nullable String playerServing() {
      return this.playerServing;
    }

    public @Nullable List<Integer> scoreList() {
      return this.scoreList;
    }

    /**
     * Writes the fields in index order; scoreList elements are written one by one as ints.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], id);
          writer.writeInt($responseFields[2], gamesWon);
          writer.writeString($responseFields[3], wlt);
          writer.writeInt($responseFields[4], order);
          writer.writeBoolean($responseFields[5], isServing);
          writer.writeBoolean($responseFields[6], isRecieving);
          writer.writeString($responseFields[7], playerServing);
          // Each value is cast to Integer before writing, matching the List<Integer> type of the
          // field.
          writer.writeList($responseFields[8], scoreList, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeInt((Integer) value);
            }
          });
        }
      };
    }

    /**
     * Cached on first call; the printed order follows the field order.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Score{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "gamesWon=" + gamesWon + ", "
          + "wlt=" + wlt + ", "
          + "order=" + order + ", "
          + "isServing=" + isServing + ", "
          + "isRecieving=" + isRecieving + ", "
          + "playerServing=" + playerServing + ", "
          + "scoreList=" + scoreList
          + "}";
      }
      return $toString;
    }

    /**
     * Field-by-field comparison like MatchScore.equals; scoreList matches only with the same
     * integers in the same order.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Score) {
        Score that = (Score) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.gamesWon == null) ? (that.gamesWon == null) : this.gamesWon.equals(that.gamesWon))
         && ((this.wlt == null) ? (that.wlt == null) : this.wlt.equals(that.wlt))
         && ((this.order == null) ? (that.order == null) : this.order.equals(that.order))
         && ((this.isServing == null) ? (that.isServing == null) : this.isServing.equals(that.isServing))
         && ((this.isRecieving == null) ? (that.isRecieving == null) : this.isRecieving.equals(that.isRecieving))
         && ((this.playerServing == null) ? (that.playerServing == null) : this.playerServing.equals(that.playerServing))
         && ((this.scoreList == null) ? (that.scoreList == null) : this.scoreList.equals(that.scoreList));
      }
      return false;
    }

    /**
     * Same multiply-by-1000003 and XOR scheme as MatchScore, over the nine fields in equals order,
     * cached after the first call.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (gamesWon == null) ? 0 : gamesWon.hashCode();
        h *= 1000003;
        h ^= (wlt == null) ? 0 : wlt.hashCode();
        h *= 1000003;
        h ^= (order == null) ? 0 : order.hashCode();
        h *= 1000003;
        h ^= (isServing == null) ? 0 : isServing.hashCode();
        h *= 1000003;
        h ^= (isRecieving == null) ? 0 : isRecieving.hashCode();
        h *= 1000003;
        h ^= (playerServing == null) ? 0 : playerServing.hashCode();
        h *= 1000003;
        h ^= (scoreList == null) ? 0 : scoreList.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds no state: reads the nine fields in index order and builds the Score.
     */
    public static final class Mapper implements ResponseFieldMapper<Score> {
      @Override
      public Score map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readString($responseFields[1]);
        final Integer gamesWon = reader.readInt($responseFields[2]);
        final String wlt = reader.readString($responseFields[3]);
        final Integer order = reader.readInt($responseFields[4]);
        final Boolean isServing = reader.readBoolean($responseFields[5]);
        final Boolean isRecieving = reader.readBoolean($responseFields[6]);
        final String playerServing = reader.readString($responseFields[7]);
        // Each list item is read directly as an int; no nested mapper is involved.
        final List<Integer> scoreList = reader.readList($responseFields[8], new ResponseReader.ListReader<Integer>() {
          @Override
          public Integer read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readInt();
          }
        });
        return new Score(__typename, id, gamesWon, wlt, order, isServing, isRecieving, playerServing, scoreList);
      }
    }
  }

  /**
   * One entry of the headToHead list: required __typename and id, and ten optional values, all
   * held as strings.
   */
  public static class HeadToHead {
    /**
     * All twelve entries are string fields, so statistics such as totalPoints are read and written
     * as text and never parsed into numbers here.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("totalMatchesPlayedWin", "totalMatchesPlayedWin", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("totalPoints", "totalPoints", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("wonOnOwnServe", "wonOnOwnServe", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lostOnOwnServe", "lostOnOwnServe", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("wonOnOpponentServe", "wonOnOpponentServe", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lostOnOpponentServe", "lostOnOpponentServe", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("longestPointStreak", "longestPointStreak", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("biggestLead", "biggestLead", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("greatestDeficitOvercome", "greatestDeficitOvercome", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("game", "game", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    public final String __typename;

    @Nonnull
    public final String id;

    @Nullable
    public final String totalMatchesPlayedWin;

    @Nullable
    public final String totalPoints;

    @Nullable
    public final String wonOnOwnServe;

    @Nullable
    public final String lostOnOwnServe;

    @Nullable
    public final String wonOnOpponentServe;

    @Nullable
    public final String lostOnOpponentServe;

    @Nullable
    public final String longestPointStreak;

    @Nullable
    public final String biggestLead;

    @Nullable
    public final String greatestDeficitOvercome;

    @Nullable
    public final String game;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    /**
     * Checks only __typename and id; each of the ten statistics may be null.
     */
    public HeadToHead(@Nonnull String __typename, @Nonnull String id, @Nullable String totalMatchesPlayedWin, @Nullable String totalPoints, @Nullable String wonOnOwnServe, @Nullable String lostOnOwnServe, @Nullable String wonOnOpponentServe, @Nullable String lostOnOpponentServe, @Nullable String longestPointStreak, @Nullable String biggestLead, @Nullable String greatestDeficitOvercome, @Nullable String game) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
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

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nonnull String id() {
      return this.id;
    }

    public @Nullable String totalMatchesPlayedWin() {
      return this.totalMatchesPlayedWin;
    }

    public @Nullable String totalPoints() {
      return this.totalPoints;
    }

    public @Nullable String wonOnOwnServe() {
      return this.wonOnOwnServe;
    }

    public @Nullable String lostOnOwnServe() {
      return this.lostOnOwnServe;
    }

    public @Nullable String wonOnOpponentServe() {
      return this.wonOnOpponentServe;
    }

    public @Nullable String lostOnOpponentServe() {
      return this.lostOnOpponentServe;
    }

    public @Nullable String longestPointStreak() {
      return this.longestPointStreak;
    }

    public @Nullable String biggestLead() {
      return this.biggestLead;
    }

    public @Nullable String greatestDeficitOvercome() {
      return this.greatestDeficitOvercome;
    }

    public @Nullable String game() {
      return this.game;
    }

    /**
     * Writes all twelve strings in index order; there are no nested objects or lists here.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], id);
          writer.writeString($responseFields[2], totalMatchesPlayedWin);
          writer.writeString($responseFields[3], totalPoints);
          writer.writeString($responseFields[4], wonOnOwnServe);
          writer.writeString($responseFields[5], lostOnOwnServe);
          writer.writeString($responseFields[6], wonOnOpponentServe);
          writer.writeString($responseFields[7], lostOnOpponentServe);
          writer.writeString($responseFields[8], longestPointStreak);
          writer.writeString($responseFields[9], biggestLead);
          writer.writeString($responseFields[10], greatestDeficitOvercome);
          writer.writeString($responseFields[11], game);
        }
      };
    }

    /**
     * Cached on first call; the printed order follows the field order.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "HeadToHead{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "totalMatchesPlayedWin=" + totalMatchesPlayedWin + ", "
          + "totalPoints=" + totalPoints + ", "
          + "wonOnOwnServe=" + wonOnOwnServe + ", "
          + "lostOnOwnServe=" + lostOnOwnServe + ", "
          + "wonOnOpponentServe=" + wonOnOpponentServe + ", "
          + "lostOnOpponentServe=" + lostOnOpponentServe + ", "
          + "longestPointStreak=" + longestPointStreak + ", "
          + "biggestLead=" + biggestLead + ", "
          + "greatestDeficitOvercome=" + greatestDeficitOvercome + ", "
          + "game=" + game
          + "}";
      }
      return $toString;
    }

    /**
     * Compares all twelve fields: the two required ones without null checks, and each optional one
     * treating two nulls as equal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof HeadToHead) {
        HeadToHead that = (HeadToHead) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.totalMatchesPlayedWin == null) ? (that.totalMatchesPlayedWin == null) : this.totalMatchesPlayedWin.equals(that.totalMatchesPlayedWin))
         && ((this.totalPoints == null) ? (that.totalPoints == null) : this.totalPoints.equals(that.totalPoints))
         && ((this.wonOnOwnServe == null) ? (that.wonOnOwnServe == null) : this.wonOnOwnServe.equals(that.wonOnOwnServe))
         && ((this.lostOnOwnServe == null) ? (that.lostOnOwnServe == null) : this.lostOnOwnServe.equals(that.lostOnOwnServe))
         && ((this.wonOnOpponentServe == null) ? (that.wonOnOpponentServe == null) : this.wonOnOpponentServe.equals(that.wonOnOpponentServe))
         && ((this.lostOnOpponentServe == null) ? (that.lostOnOpponentServe == null) : this.lostOnOpponentServe.equals(that.lostOnOpponentServe))
         && ((this.longestPointStreak == null) ? (that.longestPointStreak == null) : this.longestPointStreak.equals(that.longestPointStreak))
         && ((this.biggestLead == null) ? (that.biggestLead == null) : this.biggestLead.equals(that.biggestLead))
         && ((this.greatestDeficitOvercome == null) ? (that.greatestDeficitOvercome == null) : this.greatestDeficitOvercome.equals(that.greatestDeficitOvercome))
         && ((this.game == null) ? (that.game == null) : this.game.equals(that.game));
      }
      return false;
    }

    /**
     * Same hashing scheme as the other response classes, over the twelve fields in equals order.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (totalMatchesPlayedWin == null) ? 0 : totalMatchesPlayedWin.hashCode();
        h *= 1000003;
        h ^= (totalPoints == null) ? 0 : totalPoints.hashCode();
        h *= 1000003;
        h ^= (wonOnOwnServe == null) ? 0 : wonOnOwnServe.hashCode();
        h *= 1000003;
        h ^= (lostOnOwnServe == null) ? 0 : lostOnOwnServe.hashCode();
        h *= 1000003;
        h ^= (wonOnOpponentServe == null) ? 0 : wonOnOpponentServe.hashCode();
        h *= 1000003;
        h ^= (lostOnOpponentServe == null) ? 0 : lostOnOpponentServe.hashCode();
        h *= 1000003;
        h ^= (longestPointStreak == null) ? 0 : longestPointStreak.hashCode();
        h *= 1000003;
        h ^= (biggestLead == null) ? 0 : biggestLead.hashCode();
        h *= 1000003;
        h ^= (greatestDeficitOvercome == null) ? 0 : greatestDeficitOvercome.hashCode();
        h *= 1000003;
        h ^= (game == null) ? 0 : game.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds no state: reads twelve strings in index order, and the constructor enforces the two
     * required ones.
     */
    public static final class Mapper implements ResponseFieldMapper<HeadToHead> {
      @Override
      public HeadToHead map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readString($responseFields[1]);
        final String totalMatchesPlayedWin = reader.readString($responseFields[2]);
        final String totalPoints = reader.readString($responseFields[3]);
        final String wonOnOwnServe = reader.readString($responseFields[4]);
        final String lostOnOwnServe = reader.readString($responseFields[5]);
        final String wonOnOpponentServe = reader.readString($responseFields[6]);
        final String lostOnOpponentServe = reader.readString($responseFields[7]);
        final String longestPointStreak = reader.readString($responseFields[8]);
        final String biggestLead = reader.readString($responseFields[9]);
        final String greatestDeficitOvercome = reader.readString($responseFields[10]);
        final String game = reader.readString($responseFields[11]);
        return new HeadToHead(__typename, id, totalMatchesPlayedWin, totalPoints, wonOnOwnServe, lostOnOwnServe, wonOnOpponentServe, lostOnOpponentServe, longestPointStreak, biggestLead, greatestDeficitOvercome, game);
      }
    }
  }
}
